package app.results;

import app.online.OnlineMove;
import com.rensalix.serializable.settings.TwoPlayerBoardGameSettings;

/**
 * An online update that starts a new game with these settings, for this match.
 */
public final class NewGameResult {
  public final TwoPlayerBoardGameSettings settings;
  public final String matchId;
  public final OnlineMove matchInfo;

  public NewGameResult(TwoPlayerBoardGameSettings settings, String matchId, OnlineMove matchInfo) {
    this.settings = settings;
    this.matchId = matchId;
    this.matchInfo = matchInfo;
  }
}
