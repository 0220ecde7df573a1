package app.events;

public final class NewOnlineGameEvent implements Event {
  public final int code;

  public NewOnlineGameEvent(int code) {
    this.code = code;
  }

  @Override
  public EventType getType() {
    return EventType.NEW_ONLINE_GAME;
  }
}
