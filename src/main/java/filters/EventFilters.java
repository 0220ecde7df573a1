package filters;

import com.google.common.base.Predicate;

import app.events.BaseEvent;
import app.events.Event;
import app.events.EventType;

/**
 * Event-bus predicates by event type.
 */
public final class EventFilters {
  public static final Predicate<BaseEvent> BALANCE_CHANGED =
      event -> event instanceof Event && ((Event) event).getType() == EventType.COIN_BALANCE_CHANGED;

  private EventFilters() {
  }
}
