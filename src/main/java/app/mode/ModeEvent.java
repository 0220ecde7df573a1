/*
 * Holds a shared predicate for filtering bus events; the class cannot be instantiated.
 */
package app.mode;

import com.google.common.base.Predicate;

import app.events.BaseEvent;
import app.events.Event;
import app.events.EventType;

/**
 * Event-bus predicate for a change that asks the device to vibrate.
 */
public final class ModeEvent {
  /**
   * A BaseEvent that is not an Event never matches, whatever its type.
   */
  public static final Predicate<BaseEvent> CHANGED =
      event -> event instanceof Event && ((Event) event).getType() == EventType.SHOULD_VIBRATE;

  private ModeEvent() {
  }
}
