/*
 * Runnable for a tap on a player panel; only kind 3 acts, opening the profile through the current
 * navigation host.
 */
package app.board;

import navigation.NavigationHost;
import app.events.Event;
import app.events.EventDispatcher;
import app.observable.Observable;
import app.board.SettingsStore;

/**
 * What a tap on a player panel does, chosen by kind: 3 (a name or an avatar) opens the profile,
 * where the avatars are chosen.
 */
public final class PanelClickAction implements Runnable {
  public final SettingsStore settingsStore;
  public final EventDispatcher<Event> events;
  public final Observable<NavigationHost> host;
  public final int kind;

  public PanelClickAction(SettingsStore settingsStore, EventDispatcher<Event> events,
      Observable<NavigationHost> host, int kind) {
    this.settingsStore = settingsStore;
    this.events = events;
    this.host = host;
    this.kind = kind;
  }

  @Override
  public void run() {
    switch (kind) {
      case 3:
        // The host is read at tap time and must hold a value here, since the result of getValue is
        // called directly.
        host.getValue().showProfile();
        break;
      // Every other kind does nothing.
      default:
        break;
    }
  }
}
