package signals;

import com.google.common.base.Predicate;

import app.events.BaseEvent;
import app.events.LoadResourcesSignal;
import app.events.StartSignal;

/**
 * Signal-bus predicates: DEFAULT passes the start signal (StartSignal), STYLE_REFRESH the
 * signal that loads the resources (LoadResourcesSignal), on which the skin and its styles are built.
 */
public final class Priority {
  public static final Predicate<BaseEvent> DEFAULT = event -> event instanceof StartSignal;
  public static final Predicate<BaseEvent> STYLE_REFRESH = event -> event instanceof LoadResourcesSignal;

  private Priority() {
  }
}
