/*
 * An immutable level record whose getName serves the NamedLevel interface; ProgressTracker numbers
 * index from 1 and sets threshold to the level's minimum score.
 */
package progress;

import app.stats.NamedLevel;

/**
 * A level of the progress scale: its number, its name and the score that reaches it.
 */
public final class ProgressLevel implements NamedLevel {
  public final int index;
  public final String name;
  public final long threshold;

  public ProgressLevel(int index, String name, long threshold) {
    this.index = index;
    this.name = name;
    this.threshold = threshold;
  }

  @Override
  public String getName() {
    return name;
  }
}
