package filters;

import com.google.common.base.Predicate;

import app.events.BaseEvent;
import app.events.FinalSignal;
import app.events.SimpleSignal;

/**
 * Signal-bus predicates: STYLES_LOADED passes the signal sent once the styles are built
 * (SimpleSignal); LABEL_COLORS the restyle signal (FinalSignal), on which labels take their
 * colours again.
 */
public final class StyleFilters {
  public static final Predicate<BaseEvent> STYLES_LOADED = event -> event instanceof SimpleSignal;
  public static final Predicate<BaseEvent> LABEL_COLORS = event -> event instanceof FinalSignal;

  private StyleFilters() {
  }
}
