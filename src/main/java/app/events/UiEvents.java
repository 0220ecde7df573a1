/*
 * Static-only: every dispatch call posts a newly made UiEvent for the code.
 */
package app.events;

/**
 * Posts the UiEvent of a code.
 */
public final class UiEvents {
  private UiEvents() {
  }

  @SuppressWarnings("unchecked")
  public static void dispatch(int code, EventDispatcher bus) {
    bus.dispatch(new UiEvent(code));
  }
}
