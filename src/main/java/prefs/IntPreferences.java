package prefs;

import com.badlogic.gdx.Preferences;

/**
 * Integers kept by key in the game's preferences; each one written is saved at once.
 */
public class IntPreferences {
  public final Preferences preferences;

  public IntPreferences(Preferences preferences) {
    this.preferences = preferences;
  }

  /**
   * A missing key reads as 0, so a stored 0 and no entry look the same.
   */
  public int getInt(String key) {
    return preferences.getInteger(key, 0);
  }

  public void putInt(String key, int value) {
    preferences.putInteger(key, value);
    // flush writes to storage on every call, so several puts in a row each cost a write.
    preferences.flush();
  }
}
