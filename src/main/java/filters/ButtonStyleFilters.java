/*
 * Both predicates make the same test: an event passes only if it is a RestyleSignal. Null never
 * passes, because instanceof is false for null.
 */
package filters;

import com.google.common.base.Predicate;

import app.events.BaseEvent;
import app.events.RestyleSignal;

/**
 * Signal-bus predicates: both pass the restyle signal (RestyleSignal), on which text and image
 * buttons take their styles again.
 */
public final class ButtonStyleFilters {
  public static final Predicate<BaseEvent> TEXT_BUTTON_STYLE = event -> event instanceof RestyleSignal;
  public static final Predicate<BaseEvent> IMAGE_BUTTON_STYLE = event -> event instanceof RestyleSignal;

  private ButtonStyleFilters() {
  }
}
