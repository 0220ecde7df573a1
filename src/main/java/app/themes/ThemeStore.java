package app.themes;

import app.settings.UserSettings;
import com.badlogic.gdx.Preferences;

/**
 * The user settings under the name the game's provider gives them.
 */
public class ThemeStore extends UserSettings {

  public ThemeStore(Preferences prefs) {
    super(prefs);
  }
}
