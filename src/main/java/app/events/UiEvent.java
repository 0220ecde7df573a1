/*
 * Event whose type is chosen by an integer code, covering ad-click, editor, sharing, purchase and
 * tutorial cases.
 */
package app.events;

public class UiEvent implements Event {
  public final int code;

  public UiEvent(int code) {
    this.code = code;
  }

  @Override
  public EventType getType() {
    // Codes 0 to 11 each pick one type; any other code gives TUTORIAL_BEGIN. Code 10 gives
    // REWARD_ACTION_YES, the same type StateEvent code 10 gives, so the type alone does not tell
    // these two apart.
    switch (code) {

      case 0: return EventType.BANNER_AD_CLICKED;
      case 1: return EventType.EDITOR_BOARD_UPDATED;
      case 2: return EventType.FULLSCREEN_AD_CLICKED;
      case 3: return EventType.GAME_SHARING;
      case 4: return EventType.IN_APP_PURCHASE_CANCELLED;
      case 5: return EventType.KID_MODE_CHANGED;
      case 6: return EventType.NULL_MOVE_MADE;
      case 7: return EventType.ONLINE_GAME_TURN_RECEIVED_INVALID;
      case 8: return EventType.PROMOTION;
      case 9: return EventType.REMOVE_ADS_RESTORED;
      case 10: return EventType.REWARD_ACTION_YES;
      case 11: return EventType.SHOW_ALL_LEADERBOARDS;
      default: return EventType.TUTORIAL_BEGIN;
    }
  }
}
