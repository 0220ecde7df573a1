package data;

/**
 * Where a component's data is kept.
 */
public interface DataStore {
}
