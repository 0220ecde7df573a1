/*
 * Event whose type comes from an integer code, covering notification, save, move-validity,
 * ad-dialog and reward cases.
 */
package app.events;

public class StateEvent implements Event {
  public final int code;

  public StateEvent(int code) {
    this.code = code;
  }

  @Override
  public EventType getType() {
    // Codes 0 to 11 map one to one; for example, 2 gives GAME_SAVED. Any other code, such as 12 or
    // -1, gives UPGRADE_BUTTON_CLICKED.
    switch (code) {

      case 0: return EventType.APP_OPENED_FROM_NOTIF;
      case 1: return EventType.CHECKED;
      case 2: return EventType.GAME_SAVED;
      case 3: return EventType.HOUSE_ADS_DIALOG_SHOWN;
      case 4: return EventType.INVALID_MOVE;
      case 5: return EventType.NEW_MOVE_NOTIFIED;
      case 6: return EventType.ONLINE_GAME_TURN_RECEIVED_FAILURE;
      case 7: return EventType.PLAYER_INDICATOR_CLICKED;
      case 8: return EventType.REMOVE_ADS_OPEN_FROM_APP_LINK;
      case 9: return EventType.REWARD_ACTION_EARNED;
      case 10: return EventType.REWARD_ACTION_YES;
      case 11: return EventType.THEME_CHOOSER_SCREEN_SHOWN;
      default: return EventType.UPGRADE_BUTTON_CLICKED;
    }
  }
}
