/*
 * Holds a single Guava predicate for filtering bus events; only Event instances of type
 * GAME_SERVICES_SIGNED_IN match.
 */
package app.services;

import com.google.common.base.Predicate;

import app.events.BaseEvent;
import app.events.Event;
import app.events.EventType;

/**
 * Event-bus predicate for a change of the game services: the player signed in.
 */
public final class ServicesEvent {
  public static final Predicate<BaseEvent> CHANGED =
      event -> event instanceof Event && ((Event) event).getType() == EventType.GAME_SERVICES_SIGNED_IN;

  /**
   * Private so the class serves only as a holder for the constant.
   */
  private ServicesEvent() {
  }
}
