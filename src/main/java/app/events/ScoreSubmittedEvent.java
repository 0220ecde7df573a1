/*
 * Event of type SCORE_SUBMITTED that holds a Leaderboard value and a timestamp.
 */
package app.events;

import app.services.Leaderboard;

public class ScoreSubmittedEvent implements Event {
  public final Leaderboard score;
  public final long timestamp;

  public ScoreSubmittedEvent(Leaderboard score, long timestamp) {
    this.score = score;
    this.timestamp = timestamp;
  }

  @Override
  public EventType getType() {
    return EventType.SCORE_SUBMITTED;
  }
}
