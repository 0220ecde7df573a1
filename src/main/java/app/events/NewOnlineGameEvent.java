package app.events;

public final class NewOnlineGameEvent implements Event {
  public final int code;

  public NewOnlineGameEvent(int code) {
    this.code = code;
  }

  /** A match with no named opponent was auto-matched (code 1); one with a named opponent was not (0). */
  public NewOnlineGameEvent(String opponentName) {
    this(opponentName == null ? 1 : 0);
  }

  @Override
  public EventType getType() {
    return EventType.NEW_ONLINE_GAME;
  }
}
