/*
 * Event of type NEW_PROGRESS_SCORE that spans a progress score from start to end. It can map
 * either bound to a level.
 */
package app.events;

import progress.ProgressLevel;
import progress.LevelResolver;

public class ProgressScoreEvent implements Event {
  public final long start, end;

  public ProgressScoreEvent(long start, long end) {
    this.start = start;
    this.end = end;
  }

  /**
   * Delegates to the resolver, so the level depends on the resolver passed in.
   */
  public ProgressLevel resolveEnd(LevelResolver resolver) {
    return resolver.at(end);
  }

  public ProgressLevel resolveStart(LevelResolver resolver) {
    return resolver.at(start);
  }

  /**
   * For example, start 120 and end 150 give 30; the result is negative if end is below start.
   */
  public long getSpan() {
    return end - start;
  }

  @Override
  public EventType getType() {
    return EventType.NEW_PROGRESS_SCORE;
  }
}
