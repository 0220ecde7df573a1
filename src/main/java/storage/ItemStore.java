/*
 * Records owned items as true booleans in the "gameCoin" preferences, which are opened on first
 * use.
 */
package storage;

import com.badlogic.gdx.Preferences;

import game.catalog.AppState;

/**
 * The items bought with coins, kept by key in the "gameCoin" preferences beside the balance.
 */
public class ItemStore {
  public final AppState state;
  private Preferences preferences;

  public ItemStore(AppState state) {
    this.state = state;
  }

  private Preferences preferences() {
    if (preferences == null) {
      preferences = PreferenceFiles.preferences(state, "gameCoin");
    }
    return preferences;
  }

  public boolean hasItem(String key) {
    // Keys that were never added read as false.
    return preferences().getBoolean(key, false);
  }

  public void addItem(String key) {
    preferences().putBoolean(key, true);
    // Flushes on every add, so each item is written out before the method returns.
    preferences().flush();
  }
}
