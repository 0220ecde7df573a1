package components;

/**
 * Where a component comes from.
 */
public interface ComponentSource {
}
