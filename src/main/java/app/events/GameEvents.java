/*
 * Wraps a code in a new GameEvent per call; no instances of this class can be made.
 */
package app.events;

/** The coded GameEvent helper. */
public final class GameEvents {
  private GameEvents() {
  }

  /** Dispatches the GameEvent of code n on the bus. */
  @SuppressWarnings("unchecked")
  public static void dispatch(int n, EventDispatcher bus) {
    bus.dispatch(new GameEvent(n));
  }
}
