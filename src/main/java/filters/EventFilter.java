/*
 * A raw Guava predicate with one shared instance that passes StartSignal instances; anything else,
 * null included, fails.
 */
package filters;

import com.google.common.base.Predicate;

import app.events.StartSignal;

/**
 * A predicate over the events a bus carries. INSTANCE passes the start signal (StartSignal).
 */
@SuppressWarnings("rawtypes")
public interface EventFilter extends Predicate {
  EventFilter INSTANCE = new EventFilter() {
    @Override
    public boolean apply(Object event) {
      return event instanceof StartSignal;
    }
  };
}
