/*
 * Holds the app state and a preferences handle that stays null until something assigns it.
 */
package leaderboard;

import com.badlogic.gdx.Preferences;

import game.catalog.AppState;

/** The leaderboard's stored entries: WidgetDispatchTask kind 3 opens its "leaderboard" preferences. */
public final class LeaderboardStore {
  public final AppState platform;
  public Preferences prefs;

  public LeaderboardStore(AppState platform) {
    this.platform = platform;
  }
}
