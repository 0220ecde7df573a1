/*
 * Keeps byte arrays as Base64 strings in libGDX preferences, one key per array.
 */
package app.autosave;

import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.utils.Base64Coder;

/**
 * Bytes kept under a key in the preferences (as Base64 text); a missing key reads as no bytes.
 */
public class Storage {

  public final Preferences preferences;

  public Storage(Preferences preferences) {
    this.preferences = preferences;
  }

  public byte[] load(String key) {
    return Base64Coder.decode(preferences.getString(key, ""));
  }

  public void save(String key, byte[] data) {
    preferences.putString(key, new String(Base64Coder.encode(data)));
    // Flushed on every save, so the stored bytes persist even if the app stops right after.
    preferences.flush();
  }

}
