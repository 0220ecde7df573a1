/*
 * Keeps the app state and the saved-game Preferences, which stay null until ScreenDispatchTask
 * kind 8 assigns them.
 */
package savegame;

import com.badlogic.gdx.Preferences;

import game.catalog.AppState;

/** The saved game's store: ScreenDispatchTask kind 8 opens its "savedGame" preferences. */
public final class SavedGameStore {
  public final AppState platform;
  public Preferences prefs;

  public SavedGameStore(AppState platform) {
    this.platform = platform;
  }
}
