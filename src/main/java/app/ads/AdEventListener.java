/*
 * Holds the event dispatcher through which ad events reach the game's event bus.
 */
package app.ads;

import app.events.EventDispatcher;

/**
 * Hears the ads and tells the game's event bus about them.
 */
public class AdEventListener {
  public final EventDispatcher dispatcher;

  public AdEventListener(EventDispatcher dispatcher) {
    this.dispatcher = dispatcher;
  }
}
