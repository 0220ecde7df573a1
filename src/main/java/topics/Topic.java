/*
 * All four widget predicates are the same instance. Each one matches only an Event whose type is
 * SCREEN_RESIZED, and other BaseEvent subtypes or event types fail.
 */
package topics;

import com.google.common.base.Predicate;

import app.events.BaseEvent;
import app.events.Event;
import app.events.EventType;

/**
 * Event-bus predicates for the widgets: each kind of widget is registered with the focus stage
 * when the screen has been resized and laid out again.
 */
public final class Topic {
  /**
   * The instanceof test comes first, so a plain BaseEvent or a null event is rejected before any
   * cast.
   */
  private static final Predicate<BaseEvent> RESIZED =
      event -> event instanceof Event && ((Event) event).getType() == EventType.SCREEN_RESIZED;

  public static final Predicate<BaseEvent> TEXT_BUTTON = RESIZED;
  public static final Predicate<BaseEvent> IMAGE_BUTTON = RESIZED;
  public static final Predicate<BaseEvent> ICON_BUTTON = RESIZED;
  public static final Predicate<BaseEvent> ICON_BUTTON_STATE = RESIZED;

  private Topic() {
  }
}
