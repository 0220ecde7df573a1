/*
 * A one-constant enum used as a Guava predicate over events: its apply accepts only StartSignal
 * instances.
 */
package launcher;

import com.google.common.base.Predicate;
import app.events.BaseEvent;
import app.events.StartSignal;

/**
 * Signal-bus predicates: PURCHASE_SUCCESS passes the start signal (StartSignal), on which the
 * store is installed, so that purchases and restores can succeed.
 */
public enum AppEvent implements Predicate<BaseEvent> {
  PURCHASE_SUCCESS;

  @Override
  public boolean apply(BaseEvent event) {
    // A null event fails instanceof, so apply returns false for it.
    return event instanceof StartSignal;
  }
}
