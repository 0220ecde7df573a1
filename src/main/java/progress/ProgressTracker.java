/*
 * Builds a fixed list of levels, answers lookups by a linear scan, and remembers the last score
 * looked up for isRunning.
 */
package progress;

import java.util.ArrayList;
import java.util.List;


/**
 * The progress scale: level n (from 1) is reached at a score of 100 * n * (n - 1) / 2, so each
 * level takes 100 points more than the one before, up to the top level. The same level object is
 * returned for every score within it.
 */
public class ProgressTracker implements ProgressScale {
  public final List<ProgressLevel> levels = new ArrayList<>();
  /**
   * Set by every at or timeAt call, so isRunning reflects the last lookup; it is 0 before any
   * lookup.
   */
  public long lastScore;

  public ProgressTracker(int levelCount) {
    for (int n = 1; n <= levelCount; n++) {
      // E.g. four levels get thresholds 0, 100, 300 and 600.
      levels.add(new ProgressLevel(n, "Level " + n, 100L * n * (n - 1) / 2));
    }
  }

  @Override
  public ProgressLevel at(long score) {
    lastScore = score;
    // levelCount must be at least 1 or get(0) throws; negative scores fall back to level 1.
    ProgressLevel found = levels.get(0);
    // Keeps the last level reached, since thresholds rise with n; e.g. score 350 with four levels
    // gives level 3.
    for (ProgressLevel level : levels) {
      if (score >= level.threshold) {
        found = level;
      }
    }
    return found;
  }

  @Override
  public ProgressLevel timeAt(long score) {
    return at(score);
  }

  @Override
  public long threshold(ProgressLevel level) {
    // index is 1-based, so get(index) is the next level, capped at the last; e.g. level 2 gives
    // 300.
    return levels.get(Math.min(level.index, levels.size() - 1)).threshold;
  }

  /** Progress is counted until the last score seen reaches the top level. */
  @Override
  public boolean isRunning() {
    return lastScore < levels.get(levels.size() - 1).threshold;
  }
}
