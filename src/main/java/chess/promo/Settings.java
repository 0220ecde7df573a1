/*
 * Wraps libGDX Preferences; changes made through preferences stay pending until save() flushes
 * them to storage.
 */
package chess.promo;

import com.badlogic.gdx.Preferences;

/**
 * The settings kept in the preferences; save() writes them out (the board column does so when the
 * desktop edition's upgrade button is pressed).
 */
public class Settings {
  public final Preferences preferences;

  public Settings(Preferences preferences) {
    this.preferences = preferences;
  }

  public void save() {
    preferences.flush();
  }
}
