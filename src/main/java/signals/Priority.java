package signals;

import com.google.common.base.Predicate;

import app.events.BaseEvent;
import app.events.BasicSignal;
import app.events.DefaultSignal;

/**
 * Signal-bus predicates: DEFAULT passes the start signal (DefaultSignal), STYLE_REFRESH the
 * signal that loads the resources (BasicSignal), on which the skin and its styles are built.
 */
public final class Priority {
  public static final Predicate<BaseEvent> DEFAULT = event -> event instanceof DefaultSignal;
  public static final Predicate<BaseEvent> STYLE_REFRESH = event -> event instanceof BasicSignal;

  private Priority() {
  }
}
