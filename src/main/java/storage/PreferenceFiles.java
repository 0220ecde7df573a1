/*
 * A static helper that opens a preference file by name through the given app state.
 */
package storage;

import com.badlogic.gdx.Preferences;

import game.catalog.AppState;

/**
 * Opens a named preference file.
 */
public final class PreferenceFiles {
  private PreferenceFiles() {
  }

  public static Preferences preferences(AppState state, String name) {
    return state.open(name);
  }
}
