/*
 * Holds one game's fixed setup in final fields set once by the constructor, plus two mutable
 * fields, outcome and pendingMessage, that change while the game runs. isOnline tests only
 * onlineInfo, so a null onlineInfo marks a local game.
 */
package app.boardgame;

import com.rensalix.serializable.settings.TwoPlayerBoardGameSettings;

import app.outcome.Outcome;
import app.player.NetworkMessage;
import app.player.OnlineInfo;
import app.player.Player;

/**
 * One game: its settings, id and name, its two players, and for an online match the match's
 * details and the message waiting to be sent.
 */
public class GameState {

  public final TwoPlayerBoardGameSettings settings;
  public final String id;
  public final String name;
  public final OnlineInfo onlineInfo;
  public final boolean dailyChallenge;
  public final Player firstPlayer;
  public final Player secondPlayer;
  /**
   * Starts as Outcome.empty() rather than null, so it can be read before any result is set.
   */
  public Outcome outcome = Outcome.empty();
  /**
   * Null until a message is queued, since the field has no initializer.
   */
  public NetworkMessage pendingMessage;

  public GameState(TwoPlayerBoardGameSettings settings, String id, String name, OnlineInfo onlineInfo,
      boolean dailyChallenge, Player firstPlayer, Player secondPlayer) {
    this.settings = settings;
    this.id = id;
    this.name = name;
    this.onlineInfo = onlineInfo;
    this.dailyChallenge = dailyChallenge;
    this.firstPlayer = firstPlayer;
    this.secondPlayer = secondPlayer;
  }

  /** An online match has its match details. */
  public boolean isOnline() {
    return onlineInfo != null;
  }

}
