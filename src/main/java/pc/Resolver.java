package pc;

/**
 * Finds the level that a score reaches.
 */
public interface Resolver {
  Position at(long score);
}
