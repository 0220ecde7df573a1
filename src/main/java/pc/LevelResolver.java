package pc;

/**
 * Finds the level that a score reaches.
 */
public interface LevelResolver {
  Position at(long score);
}
