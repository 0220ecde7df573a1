/*
 * Event of type UI_CLICK that carries no data.
 */
package app.events;

public final class UiClickEvent implements Event {
  @Override
  public EventType getType() {
    return EventType.UI_CLICK;
  }
}
