package app.notify;

import app.events.EventDispatcher;
import app.events.UiEvent;

/**
 * Posts the UiEvent of a code.
 */
public final class Feedback {
  private Feedback() {
  }

  @SuppressWarnings("unchecked")
  public static void post(int code, EventDispatcher bus) {
    bus.dispatch(new UiEvent(code));
  }
}
