/*
 * Predicates the signal bus uses to pick subscribers. Each passes an event only when it is an
 * instance of its signal class, so null and other signals fail.
 */
package filters;

import com.google.common.base.Predicate;

import app.events.BaseEvent;
import app.events.RestyleSignal;
import app.events.StylesLoadedSignal;

/**
 * Signal-bus predicates: STYLES_LOADED passes the signal sent once the styles are built
 * (StylesLoadedSignal); LABEL_COLORS the restyle signal (RestyleSignal), on which labels take their
 * colours again.
 */
public final class StyleFilters {
  public static final Predicate<BaseEvent> STYLES_LOADED = event -> event instanceof StylesLoadedSignal;
  public static final Predicate<BaseEvent> LABEL_COLORS = event -> event instanceof RestyleSignal;

  private StyleFilters() {
  }
}
