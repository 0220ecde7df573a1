/*
 * A single-method lookup from a score to its level.
 */
package progress;

/**
 * Finds the level that a score reaches.
 */
public interface LevelResolver {
  ProgressLevel at(long score);
}
