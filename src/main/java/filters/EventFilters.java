/*
 * Guava predicates for bus subscriptions. Each tests the event's class, and BALANCE_CHANGED also
 * tests its type, so null and unrelated events always fail.
 */
package filters;

import com.google.common.base.Predicate;

import app.events.BaseEvent;
import app.events.LoadResourcesSignal;
import app.events.StartSignal;
import app.events.Event;
import app.events.EventType;

/**
 * Event-bus predicates: by event type, and by signal: START_SIGNAL passes the start signal,
 * LOAD_RESOURCES_SIGNAL the signal that loads the resources, on which the skin and its styles are
 * built.
 */
public final class EventFilters {
  /**
   * The instanceof check comes first, so a BaseEvent that is not an Event fails instead of
   * throwing ClassCastException.
   */
  public static final Predicate<BaseEvent> BALANCE_CHANGED =
      event -> event instanceof Event && ((Event) event).getType() == EventType.COIN_BALANCE_CHANGED;
  public static final Predicate<BaseEvent> START_SIGNAL = event -> event instanceof StartSignal;
  public static final Predicate<BaseEvent> LOAD_RESOURCES_SIGNAL = event -> event instanceof LoadResourcesSignal;

  private EventFilters() {
  }
}
