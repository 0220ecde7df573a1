/*
 * Event of type GAME_EXCEPTION that pairs a message with the exception it describes.
 */
package app.events;

public class GameExceptionEvent implements Event {
  public final String message;
  public final Exception exception;

  public GameExceptionEvent(String message, Exception exception) {
    this.message = message;
    this.exception = exception;
  }

  @Override
  public EventType getType() {
    return EventType.GAME_EXCEPTION;
  }
}
