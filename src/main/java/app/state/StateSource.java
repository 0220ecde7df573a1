package app.state;

/**
 * Where a saved game's state comes from.
 */
public interface StateSource<T> {
}
