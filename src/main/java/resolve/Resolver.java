/*
 * Holds the app state that preferences are opened from, and the opened Preferences, which stay
 * null until assigned.
 */
package resolve;

import com.badlogic.gdx.Preferences;

import game.catalog.AppState;

/** Opens the "primitive" preferences once asked (DispatchTask kind 13). */
public final class Resolver {
  public final AppState source;
  public Preferences result;

  public Resolver(AppState source) {
    this.source = source;
  }
}
