/*
 * Event whose type is looked up from an integer code, covering board, game-loading, sharing and
 * purchase cases.
 */
package app.events;

public class GameEvent implements Event {
  public final int code;

  public GameEvent(int code) {
    this.code = code;
  }

  @Override
  public EventType getType() {
    // Codes 0 to 10 each select one type; for example, 5 gives ONLINE_GAME_LOADED. Any unlisted
    // code, such as 11 or -1, gives UI_CLICK_DISABLED.
    switch (code) {

      case 0: return EventType.BOARD_RESIZED;
      case 1: return EventType.GAME_LOADED;
      case 2: return EventType.GAME_SHARING_YES;
      case 3: return EventType.IN_APP_PURCHASE_PURCHASED;
      case 4: return EventType.LOAD_GAME_ERROR;
      case 5: return EventType.ONLINE_GAME_LOADED;
      case 6: return EventType.PIECE_SET_CHANGED;
      case 7: return EventType.QUICK_MATCH_CLICK;
      case 8: return EventType.RESTART_IN_LANDSCAPE;
      case 9: return EventType.REWARD_ACTION_SHARE;
      case 10: return EventType.SPLASH_SCREEN;
      default: return EventType.UI_CLICK_DISABLED;
    }
  }
}
