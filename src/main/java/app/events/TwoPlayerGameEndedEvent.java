/*
 * Event of type TWO_PLAYER_GAME_ENDED that carries the game settings and the final check state.
 */
package app.events;

import com.rensalix.serializable.settings.TwoPlayerBoardGameSettings;
import outcome.CheckState;

public class TwoPlayerGameEndedEvent implements Event {
  public final TwoPlayerBoardGameSettings settings;
  public final CheckState outcome;

  /**
   * Only the first two arguments are kept; the Integer argument is not stored.
   */
  public TwoPlayerGameEndedEvent(TwoPlayerBoardGameSettings settings, CheckState outcome, Integer onOldGooglePlay) {
    this.settings = settings;
    this.outcome = outcome;
  }

  @Override
  public EventType getType() {
    return EventType.TWO_PLAYER_GAME_ENDED;
  }
}
