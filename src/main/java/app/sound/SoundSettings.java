/*
 * Answers whether sound should play from a single boolean in the preferences.
 */
package app.sound;

import com.badlogic.gdx.Preferences;

/**
 * The mute switch, kept as "mute" in the game's preferences: sound is on unless it is set.
 */
public class SoundSettings {
  public final Preferences preferences;

  public SoundSettings(Preferences preferences) {
    this.preferences = preferences;
  }

  public boolean isSoundOn() {
    // A missing key reads as false, so with no "mute" entry stored, sound is on.
    return !preferences.getBoolean("mute", false);
  }
}
