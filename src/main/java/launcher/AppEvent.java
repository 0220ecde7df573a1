package launcher;

import com.google.common.base.Predicate;

import app.events.BaseEvent;
import app.events.DefaultSignal;

/**
 * Signal-bus predicates: PURCHASE_SUCCESS passes the start signal (DefaultSignal), on which the
 * store is installed, so that purchases and restores can succeed.
 */
public final class AppEvent {
  public static final Predicate<BaseEvent> PURCHASE_SUCCESS = event -> event instanceof DefaultSignal;

  private AppEvent() {
  }
}
