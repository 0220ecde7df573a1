/*
 * Event of type UNLOCK_ACHIEVEMENT that names the achievement to unlock by its string id.
 */
package app.events;

public final class UnlockAchievementEvent implements Event {
  public final String achievementId;

  public UnlockAchievementEvent(String achievementId) {
    this.achievementId = achievementId;
  }

  @Override
  public EventType getType() {
    return EventType.UNLOCK_ACHIEVEMENT;
  }
}
