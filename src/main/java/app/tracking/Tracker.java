/*
 * Marks string keys as seen by storing true under them in the Preferences; a key that was never
 * added reads as false.
 */
package app.tracking;

import com.badlogic.gdx.Preferences;

/**
 * Keys already handled, kept in the preferences so a game is scored once even after a restart.
 */
public class Tracker {

  public final Preferences preferences;

  public Tracker(Preferences preferences) {
    this.preferences = preferences;
  }

  public boolean contains(String key) {
    return preferences.getBoolean(key, false);
  }

  public void add(String key) {
    preferences.putBoolean(key, true);
    // flush writes at once, so the mark survives the app being killed right after add.
    preferences.flush();
  }

}
