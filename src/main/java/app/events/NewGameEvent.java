/*
 * Event of type NEW_GAME that carries no data.
 */
package app.events;

public final class NewGameEvent implements Event {
  @Override
  public EventType getType() {
    return EventType.NEW_GAME;
  }
}
