/*
 * Redraws both player panels from three sources: the settings in the game state holder, the scores
 * from the player factory, and the clock's times. update does nothing until a view, an active game
 * and a clock value all exist, so an early call simply returns.
 */
package app.boardgame;

import app.observable.Observable;
import com.rensalix.serializable.move.PieceMove;
import com.rensalix.serializable.settings.TwoPlayerBoardGameSettings;
import com.rensalix.serializable.side.GameSide;
import javax.inject.Provider;
import screens.SceneHost;
import timer.GameClock;

/**
 * Brings the player panels up to date: each side's level and score (a null name shows the side's own
 * label), both clocks (no text without a time limit), and the blinking timer of the side to move.
 */
public final class PanelUpdater<MOVE extends PieceMove> implements MoveHistory<MOVE> {
  public final Provider<SceneHost> host;
  public final GameStateHolder gameState;
  public final PlayerFactory<MOVE> players;
  public final Observable<GameClock> clock;
  public final PlayerInfo<?, ?, ?, MOVE> toMove;

  public PanelUpdater(Provider<SceneHost> host, GameStateHolder gameState, PlayerFactory<MOVE> players,
      Observable<GameClock> clock, PlayerInfo<?, ?, ?, MOVE> toMove) {
    this.host = host;
    this.gameState = gameState;
    this.players = players;
    this.clock = clock;
    this.toMove = toMove;
  }

  @Override
  public void update() {
    SceneHost view = host.get();
    GameClock times = clock.getValue();
    // Every check runs before the first view call, so a missing piece ends the call with no
    // partial redraw.
    if (view == null || !gameState.isActive() || times == null) {
      return;
    }
    TwoPlayerBoardGameSettings settings = gameState.getSettings();
    // The level shown is the difficulty for an AI side and null for a person, and both name
    // arguments are null. For example, a person playing an AI on the second side sends null for
    // the first level and the difficulty for the second.
    view.updateScores(null, settings.isAI(GameSide.FIRST) ? settings.getDifficulty() : null, players.getScore(GameSide.FIRST),
        null, settings.isAI(GameSide.SECOND) ? settings.getDifficulty() : null, players.getScore(GameSide.SECOND));
    view.updateTimers(settings.isNoTimeLimit(), times.getTimeLeftSec(GameSide.FIRST), times.getTimeLeftSec(GameSide.SECOND));
    view.animateSides(toMove.getSide() == GameSide.FIRST, toMove.getSide() == GameSide.SECOND);
  }
}
