/*
 * Event of type CUSTOM_SOUND whose sound name is set after construction.
 */
package app.events;

public class CustomSoundEvent implements Event {
  /**
   * Not final and unset by default, so it stays null until assigned.
   */
  public String soundName;

  @Override
  public EventType getType() {
    return EventType.CUSTOM_SOUND;
  }
}
