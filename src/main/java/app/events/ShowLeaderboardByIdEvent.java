/*
 * Event of type SHOW_LEADERBOARD_BY_ID that names the leaderboard by its string id.
 */
package app.events;

public final class ShowLeaderboardByIdEvent implements Event {
  public final String leaderboardId;

  public ShowLeaderboardByIdEvent(String leaderboardId) {
    this.leaderboardId = leaderboardId;
  }

  @Override
  public EventType getType() {
    return EventType.SHOW_LEADERBOARD_BY_ID;
  }
}
