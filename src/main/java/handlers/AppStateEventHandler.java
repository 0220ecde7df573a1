/*
 * Holds the event dispatcher and the app state it works against; both are stored as given, and no
 * subscription is made here.
 */
package handlers;

import app.events.EventDispatcher;
import game.catalog.AppState;

/**
 * Handles the game's events against the app's stored state.
 */
public class AppStateEventHandler {
  public final EventDispatcher dispatcher;
  public final AppState appState;

  public AppStateEventHandler(EventDispatcher dispatcher, AppState appState) {
    this.dispatcher = dispatcher;
    this.appState = appState;
  }
}
