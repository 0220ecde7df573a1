/*
 * Value holder built from an online update: the settings start the new game, and matchId with
 * matchInfo tie it to the online match, all stored unchecked.
 */
package app.results;

import app.online.MatchInfo;
import com.rensalix.serializable.settings.TwoPlayerBoardGameSettings;

/**
 * An online update that starts a new game with these settings, for this match.
 */
public final class NewGameResult {
  public final TwoPlayerBoardGameSettings settings;
  public final String matchId;
  public final MatchInfo matchInfo;

  public NewGameResult(TwoPlayerBoardGameSettings settings, String matchId, MatchInfo matchInfo) {
    this.settings = settings;
    this.matchId = matchId;
    this.matchInfo = matchInfo;
  }
}
