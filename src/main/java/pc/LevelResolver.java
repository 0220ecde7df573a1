package pc;

import progress.ProgressLevel;

/**
 * Finds the level that a score reaches.
 */
public interface LevelResolver {
  ProgressLevel at(long score);
}
