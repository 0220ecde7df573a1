/*
 * A plain holder: index and leaderboardId are fixed at construction, and enabled is the only field
 * that can change afterwards.
 */
package app.menu;

/**
 * A leaderboard shown on the leaderboard screen: its position, its id on the game services, and
 * whether the player is signed in to it.
 */
public final class LeaderboardItem {
  public final int index;
  public final String leaderboardId;
  public boolean enabled;

  public LeaderboardItem(int index, String leaderboardId, boolean enabled) {
    this.index = index;
    this.leaderboardId = leaderboardId;
    this.enabled = enabled;
  }
}
