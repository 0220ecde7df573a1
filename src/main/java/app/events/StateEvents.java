/*
 * A static-only helper: each dispatch wraps the code in a new StateEvent.
 */
package app.events;

/**
 * Posts the StateEvent of a code.
 */
public final class StateEvents {
  private StateEvents() {
  }

  @SuppressWarnings("unchecked")
  public static void dispatch(int code, EventDispatcher bus) {
    bus.dispatch(new StateEvent(code));
  }
}
