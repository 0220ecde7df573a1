/*
 * Works out how a game ended and runs the end-of-game steps. getResult ranks the causes: the
 * outcome reported by the rules comes first, then a surrender, then the clock; isFinished only
 * asks that result. judgeGame reads the result once and announces it. It then locks the result
 * view and shows the result there. A human winner's score is credited under a per-game guard key,
 * and last the move source and both players are told that play is over.
 */
package app.boardgame;

import app.board.BoardGameController;
import app.events.Event;
import app.events.EventDispatcher;
import app.events.ProgressScoreEvent;
import app.events.TwoPlayerGameEndedEvent;
import app.leaderboard.ScoreKey;
import app.match.GameEndCheck;
import app.observable.Observable;
import app.outcome.Outcome;
import pieces.Piece;
import app.player.OnlineInfo;
import outcome.CheckState;
import timer.GameClock;

import com.rensalix.serializable.move.PieceMove;
import com.rensalix.serializable.settings.AIDifficulty;
import com.rensalix.serializable.side.GameSide;
import com.rensalix.serializable.tile.Coordinate;
import com.rensalix.serializable.tile.DimensionType;

/** Decides the result of a finished game and records the winner's score. */
public final class GameOverHandler<
        TYPE extends Piece, COORD extends Coordinate, DIM extends DimensionType<COORD>, MOVE extends PieceMove>
    implements GameEndCheck {
  public final BoardGameController<TYPE, COORD, DIM, MOVE> rules;

  public final MoveSourceHolder<MOVE> moveSource;

  public final GamePresenter presenter;

  public final Observable<GameClock> clockSource;

  public final EventDispatcher<Event> events;

  public final GameStateHolder holder;
  /** The side that gave the game up, if one did. */
  public GameSide surrendered;

  public GameOverHandler(
      BoardGameController<TYPE, COORD, DIM, MOVE> rules,
      MoveSourceHolder<MOVE> moveSource,
      GamePresenter presenter,
      Observable<GameClock> clockSource,
      EventDispatcher<Event> events,
      GameStateHolder holder) {
    this.rules = rules;
    this.moveSource = moveSource;
    this.presenter = presenter;
    this.clockSource = clockSource;
    this.events = events;
    this.holder = holder;
  }

  @Override
  public boolean isFinished() {
    // Recomputes the full result on every call, so this also turns true once surrendered is set or
    // a clock runs out, not only when the rules report an end.
    return getResult().isFinished();
  }

  public CheckState getResult() {
    CheckState result = rules.getOutcome();
    if (result.isFinished()) {
      return result;
    }
    // Consulted only when the rules report no finished outcome; the opponent of the side that gave
    // up wins.
    if (surrendered != null) {
      return CheckState.of(surrendered.opponent());
    }
    // A side that ran out of time loses.
    if (clockSource.getValue().isSideOutOfTime(GameSide.FIRST)) {
      return CheckState.of(GameSide.SECOND);
    }
    // FIRST is tested before SECOND, so if both clocks have run out the result names SECOND as the
    // winner.
    if (clockSource.getValue().isSideOutOfTime(GameSide.SECOND)) {
      return CheckState.of(GameSide.FIRST);
    }
    return CheckState.NONE;
  }

  public void judgeGame() {
    GameState currentState = holder.getState();

    CheckState result = getResult();
    GameSide winner = result.winner;
    // Stays null unless there is a winner whose opponent is AI; it then holds the points for the
    // current difficulty, and that same value goes to the event and to the result view.
    Integer aiScore = null;
    if (winner != null) {
      // The settings here come from the presenter's state, while the event below uses the settings
      // of the state read from holder.
      GameState state = presenter.gameState.getState();
      GameSide loser = winner.opponent();
      if (state.settings.isAI(loser)) {
        AIDifficulty difficulty = state.settings.getDifficulty();
        aiScore = presenter.winPoints.scoreFor(difficulty);
      }
    }
    events.dispatch(new TwoPlayerGameEndedEvent(currentState.settings, result, aiScore));
    moveSource.clear();
    moveSource.resultView.get().setInteractive(false, false);
    moveSource.resultView.get().showResult(result, aiScore);
    clockSource.getValue().firstFlag = false;
    // Stored scores change only when presenter.flags.enabled is set and the winner is human; draws
    // and AI or network wins leave them untouched.
    if (presenter.flags.enabled && winner != null) {
      GameState state = presenter.gameState.getState();
      if (state.settings.isHuman(winner)) {
        // Each game is scored at most once.
        String judgeKey = "store_judged_" + state.id;
        presenter.logger.log("Store Judge Key %s", judgeKey);
        if (presenter.analytics.contains(judgeKey)) {
          presenter.logger.log("Score for game %s is already judged.", state.id);
        } else {
          // The key is recorded before the loser is checked, so a win over a loser that is neither
          // AI nor network still marks the game judged without changing any score.
          presenter.analytics.add(judgeKey);
          GameSide loser = winner.opponent();
          if (state.settings.isAI(loser)) {
            AIDifficulty difficulty = state.settings.getDifficulty();
            ScoreKey scoreKey = ScoreKey.ONE_PLAYER;
            long oldScore = presenter.prefs.getBestScore(scoreKey);
            // Points add to the stored one-player total. With 120 stored and 30 points for this
            // difficulty, 150 is saved and ProgressScoreEvent(120, 150) is dispatched.
            long newScore = presenter.winPoints.scoreFor(difficulty) + oldScore;
            presenter.logger.log("Won AI %s, new best score = %d", difficulty, newScore);
            presenter.prefs.saveScore(scoreKey, newScore);
            presenter.eventBus.dispatch(new ProgressScoreEvent(oldScore, newScore));
            if (presenter.gameState.getState().dailyChallenge) {
              presenter.logger.log("Submit daily challenge score %d", newScore);
              // The daily-challenge key receives the same cumulative total, not just this game's
              // points.
              presenter.prefs.saveScore(ScoreKey.DAILY_CHALLENGE, newScore);
            }
          } else if (state.settings.isNetworkPlayer(loser)) {
            OnlineInfo onlineInfo = state.onlineInfo;
            // A missing onlineInfo counts as unranked and takes the friendly branch.
            if (onlineInfo == null ? false : onlineInfo.ranked) {
              ScoreKey scoreKey = ScoreKey.ONLINE;
              // The online score is a win count: each ranked win adds exactly 1 to the stored
              // value.
              long wins = presenter.prefs.getBestScore(scoreKey) + 1L;
              presenter.logger.log("Won an online match, new best score = %d", wins);
              presenter.prefs.saveScore(scoreKey, wins);
            } else {
              presenter.logger.log(
                  "Won an online match, but it was a friendly game. Do not update score.");
            }
          }
        }
      }
    }
    // These closing steps run for every result, after any scoring: the state's outcome is reset to
    // empty and each player gets onGameOver.
    moveSource.finish();
    currentState.outcome = Outcome.empty();
    currentState.firstPlayer.onGameOver();
    currentState.secondPlayer.onGameOver();
  }
}
