package pc;

import progress.ProgressLevel;

/**
 * Finds the level that a score reaches.
 */
public interface Resolver {
  ProgressLevel at(long score);
}
