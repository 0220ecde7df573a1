/*
 * Event whose type is chosen by an integer code, covering app-link, move, online-turn and reward
 * cases.
 */
package app.events;

public class InteractionEvent implements Event {
  public final int code;

  public InteractionEvent(int code) {
    this.code = code;
  }

  @Override
  public EventType getType() {
    // Codes 0 to 10 map one to one; for example, 4 gives MOVE_MADE. Any other code, such as 11 or
    // -5, gives UNDO_CLICK.
    switch (code) {

      case 0: return EventType.APP_LINK_HANDLED;
      case 1: return EventType.CHALLENGE_OPEN_FROM_APP_LINK;
      case 2: return EventType.GAME_OPEN_FROM_APP_LINK;
      case 3: return EventType.HOUSE_ADS_CLICKED;
      case 4: return EventType.MOVE_MADE;
      case 5: return EventType.ONLINE_GAME_TURN_RECEIVED;
      case 6: return EventType.PLAYER_AVATAR_CHANGED;
      case 7: return EventType.REMATCH_CLICK;
      case 8: return EventType.REWARD_ACTION_BUY_PREMIUM;
      case 9: return EventType.REWARD_ACTION_WATCH_AD_SEEN;
      case 10: return EventType.SURRENDER_SUCCEEDED;
      default: return EventType.UNDO_CLICK;
    }
  }
}
