package navigation;

/**
 * A module of the component without state of its own (the launcher passes two).
 */
public class Direction {
}
