package app.notify;

import app.events.EventDispatcher;
import app.events.StateEvent;

/**
 * Posts the StateEvent of a code.
 */
public final class Notices {
  private Notices() {
  }

  @SuppressWarnings("unchecked")
  public static void post(int code, EventDispatcher bus) {
    bus.dispatch(new StateEvent(code));
  }
}
