/*
 * Adds timeAt, a running flag and the next level's threshold to the score lookup; ProgressTracker
 * treats timeAt as a plain alias of at.
 */
package progress;

/**
 * The progress scale as the statistics read it: the level at a score, and whether progress is
 * still counted (not at the top level).
 */
public interface ProgressScale extends LevelResolver {
  ProgressLevel timeAt(long score);

  boolean isRunning();

  /** The score that reaches the next level (at the top level, its own), as the profile's bar reads it. */
  long threshold(ProgressLevel level);
}
