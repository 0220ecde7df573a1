/*
 * Event of type SCREEN_RESIZED that carries no data.
 */
package app.events;

public final class ScreenResizedEvent implements Event {
  @Override
  public EventType getType() {
    return EventType.SCREEN_RESIZED;
  }
}
