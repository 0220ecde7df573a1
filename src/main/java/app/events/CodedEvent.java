/*
 * Event whose reported type is picked from a fixed table by an integer code given at construction.
 */
package app.events;

public class CodedEvent implements Event {
  public final int code;

  public CodedEvent(int code) {
    this.code = code;
  }

  @Override
  public EventType getType() {
    // Codes 0 to 9 each map to one type; for example, 6 gives PIECES_CAPTURED. Any other value,
    // such as 10 or -1, falls to SURRENDER_FAILED.
    switch (code) {

      case 0: return EventType.AI_ERROR;
      case 1: return EventType.GAME_LOADED_FAILURE;
      case 2: return EventType.THEME_CHANGED;
      case 3: return EventType.IN_APP_REVIEW_DIALOG_SHOWN;
      case 4: return EventType.MENU_SCREEN_SHOWN;
      case 5: return EventType.ONLINE_GAME_LOADED_FAILURE;
      case 6: return EventType.PIECES_CAPTURED;
      case 7: return EventType.RATE_CLICK;
      case 8: return EventType.RESTART_IN_PORTRAIT;
      case 9: return EventType.REWARD_ACTION_WATCH_AD;
      default: return EventType.SURRENDER_FAILED;
    }
  }
}
