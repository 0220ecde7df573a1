package app.events;

public final class UnlockAchievementEvent implements Event {
  @Override
  public EventType getType() {
    return EventType.UNLOCK_ACHIEVEMENT;
  }
}
