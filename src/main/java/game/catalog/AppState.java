/*
 * Opens libGDX preference files by name; Gdx.app must exist before open is called.
 */
package game.catalog;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;

/**
 * Where the app keeps its state: named preference files of the running libGDX application.
 */
public class AppState {
  public Preferences open(String name) {
    return Gdx.app.getPreferences(name);
  }
}
