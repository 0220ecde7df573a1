package filters;

import com.google.common.base.Predicate;

import app.events.BaseEvent;
import app.events.LoadResourcesSignal;
import app.events.StartSignal;
import app.events.Event;
import app.events.EventType;

/**
 * Event-bus predicates: by event type, and by signal: DEFAULT_SIGNAL passes the start signal
 * (StartSignal), BASIC_SIGNAL the signal that loads the resources (LoadResourcesSignal), on which the
 * skin and its styles are built.
 */
public final class EventFilters {
  public static final Predicate<BaseEvent> BALANCE_CHANGED =
      event -> event instanceof Event && ((Event) event).getType() == EventType.COIN_BALANCE_CHANGED;
  public static final Predicate<BaseEvent> DEFAULT_SIGNAL = event -> event instanceof StartSignal;
  public static final Predicate<BaseEvent> BASIC_SIGNAL = event -> event instanceof LoadResourcesSignal;

  private EventFilters() {
  }
}
