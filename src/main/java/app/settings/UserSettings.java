/*
 * Wraps the player's libGDX Preferences and holds at most one pending prompt, a callback that
 * draws itself over a NavigationHost.
 */
package app.settings;

import navigation.NavigationHost;
import com.badlogic.gdx.Preferences;
import java.util.function.Consumer;

/**
 * The player's settings (for example VIBRATION), and a prompt waiting to be shown before the next
 * undo.
 */
public class UserSettings {
  public final Preferences prefs;
  public Consumer<NavigationHost> pendingPrompt;

  public UserSettings(Preferences prefs) {
    this.prefs = prefs;
  }

  public boolean hasPendingPrompt() {
    return pendingPrompt != null;
  }

  /** Shows the waiting prompt once, over the host's screens. */
  public void showPrompt(NavigationHost host) {
    // The field is cleared before the prompt runs, so each prompt runs at most once, and a later
    // call with nothing pending does nothing.
    Consumer<NavigationHost> prompt = pendingPrompt;
    pendingPrompt = null;
    if (prompt != null) prompt.accept(host);
  }
}
