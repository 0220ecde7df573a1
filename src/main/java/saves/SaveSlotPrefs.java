/*
 * Stores save slots in one Preferences object. keyFor builds a slot's key, and Blobs reads and
 * writes the game bytes as Base64 text under that key with a "_data" suffix.
 */
package saves;

import com.badlogic.gdx.Preferences;

import java.util.Base64;

import logging.Logger;
import logging.LogWriterFactory;

/**
 * The save slots: each slot's name in the preferences under keyFor(slot), and its game's bytes
 * (Base64) beside it.
 */
public class SaveSlotPrefs {
  public final Preferences preferences;
  public final Logger log;
  /**
   * Blobs reads preferences only inside its methods, which run after the constructor has set that
   * field.
   */
  public final Blobs blobs = new Blobs();

  public SaveSlotPrefs(Preferences preferences, LogWriterFactory loggerFactory) {
    this.preferences = preferences;
    this.log = loggerFactory.getLogger(SaveSlotPrefs.class);
  }

  public String keyFor(String slot) {
    // For slot "1" this gives "savedGame_1", and its bytes then live under "savedGame_1_data".
    return "savedGame_" + slot;
  }

  /** The games' bytes, kept in the same preferences. */
  public final class Blobs {
    public byte[] load(String key) {
      if (!preferences.contains(key + "_data")) {
        throw new IllegalStateException("No game saved under " + key);
      }
      return Base64.getDecoder().decode(preferences.getString(key + "_data"));
    }

    public void write(String key, byte[] bytes) {
      preferences.putString(key + "_data", Base64.getEncoder().encodeToString(bytes));
    }
  }
}
