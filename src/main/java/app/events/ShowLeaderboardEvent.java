/*
 * Event of type SHOW_LEADERBOARD that carries the Leaderboard object to display.
 */
package app.events;

import app.services.Leaderboard;

public final class ShowLeaderboardEvent implements Event {
  public final Leaderboard leaderboard;

  public ShowLeaderboardEvent(Leaderboard leaderboard) {
    this.leaderboard = leaderboard;
  }

  @Override
  public EventType getType() {
    return EventType.SHOW_LEADERBOARD;
  }
}
