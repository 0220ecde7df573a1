/*
 * Each call builds a new InteractionEvent for the code; the private constructor keeps the class
 * static-only.
 */
package app.events;

/** The coded InteractionEvent helper. */
public final class InteractionEvents {
  private InteractionEvents() {
  }

  /** Dispatches the InteractionEvent of code n on the bus. */
  @SuppressWarnings("unchecked")
  public static void dispatch(int n, EventDispatcher bus) {
    bus.dispatch(new InteractionEvent(n));
  }
}
