package progress;

import pc.Position;
import pc.Resolver;

/**
 * The progress scale as the statistics read it: the level at a score, and whether progress is
 * still counted (not at the top level).
 */
public interface ProgressScale extends Resolver {
  Position timeAt(long score);

  boolean isRunning();

  /** The score that reaches the next level (at the top level, its own), as the profile's bar reads it. */
  long threshold(Position level);
}
