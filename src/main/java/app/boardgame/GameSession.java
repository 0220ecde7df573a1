/*
 * Drives one game from begin to endGame, and every accepted move goes through play. Moves come in
 * through playEnteredMove or sendMove, pass through play to the rules and the listener, and leave
 * again through requestMove to the next player. The running flag, the game-over handler and the
 * clock observable are the state these methods share. begin must run before endGame can judge
 * anything.
 */
package app.boardgame;

import com.rensalix.serializable.move.PieceMove;
import com.rensalix.serializable.side.GameSide;
import com.rensalix.serializable.tile.Coordinate;
import com.rensalix.serializable.tile.DimensionType;
import com.rensalix.serializable.timecontrol.TwoPlayerImmutableTimeProfile;
import com.rensalix.serializable.timecontrol.TwoPlayerMutableTimeProfile;

import java.util.List;

import javax.inject.Provider;

import app.board.AbstractBoardGame;
import app.board.BoardGameController;
import app.events.Event;
import app.events.EventDispatcher;
import app.events.StateEvent;
import app.observable.Observable;
import app.player.MoveSender;
import app.player.Player;
import app.session.GameLoader;
import engine.RulesGame;
import moves.Move;
import pieces.Piece;
import signals.ClockSignals;
import timer.GameClock;

/**
 * The turn loop of the game being played. It asks the player whose turn it is for a move (a
 * person enters it on the board; the computer and an online opponent send it), makes the move,
 * shows it, and after each move either asks the next player or judges the finished game. Its
 * clock fields are what the ticker (WidgetDispatchTask kind 9) counts down each second; a side
 * whose time runs out loses.
 */
public class GameSession<TYPE extends Piece, COORD extends Coordinate, DIM extends DimensionType<COORD>, MOVE extends PieceMove>
    implements MoveSender<MOVE> {

  public final BoardGameController<TYPE, COORD, DIM, MOVE> rules;
  public final PlayerFactory<MOVE> players;
  public final Observable<GameClock> clock;
  public final GameEventListener listener;
  public final GameStateHolder gameState;
  public final SessionHolder<TYPE, COORD, DIM, MOVE> sessions;
  public final GameOverHandler<TYPE, COORD, DIM, MOVE> gameOver;
  public final PlayerInfo<TYPE, COORD, DIM, MOVE> currentPlayer;
  public final MoveSource<MOVE> moveSource;
  /** The game loader, fetched when first needed (it is built with this session). */
  public final Provider sessionProvider;
  public final EventDispatcher<Event> events;

  /** The clock's ticker has been scheduled. */
  public boolean started;
  /** The clock is paused, while the menu is open. */
  public boolean suspended;
  /** The clock counts down; it stops when the game ends. */
  public boolean running;
  public final CurrentSide currentSide;
  public final ClockSignals timeUpListener = new ClockSignals();
  /**
   * Same object as timeUpListener, so tick handlers and time-up handlers share one ClockSignals.
   */
  public final ClockSignals tickListener = timeUpListener;
  public TwoPlayerMutableTimeProfile timeControl;

  /** The side to move (a plain type, so a raw GameSession still reads it as a GameSide). */
  public interface CurrentSide {
    GameSide get();
  }

  public GameSession(
      BoardGameController<TYPE, COORD, DIM, MOVE> rules,
      PlayerFactory<MOVE> players,
      Observable<GameClock> clock,
      GameEventListener listener,
      GameStateHolder gameState,
      SessionHolder<TYPE, COORD, DIM, MOVE> sessions,
      GameOverHandler<TYPE, COORD, DIM, MOVE> gameOver,
      PlayerInfo<TYPE, COORD, DIM, MOVE> currentPlayer,
      MoveSource<MOVE> moveSource,
      Provider sessionProvider,
      EventDispatcher<Event> events) {
    this.rules = rules;
    this.players = players;
    this.clock = clock;
    this.listener = listener;
    this.gameState = gameState;
    this.sessions = sessions;
    this.gameOver = gameOver;
    this.currentPlayer = currentPlayer;
    this.moveSource = moveSource;
    this.sessionProvider = sessionProvider;
    this.events = events;
    // Reads the side from the current player on each call rather than keeping a copy.
    this.currentSide = currentPlayer::getSide;
    // Keeps timeControl in step with the profile of each clock the observable delivers.
    clock.subscribe(c -> timeControl = c.timeProfile);
    // Time running out leads into endGame, the same exit a finished game takes.
    timeUpListener.timeUp.add(this::endGame);
  }

  /**
   * Starts the game that the state holder and the rules hold: the clock runs, and the side to
   * move is asked for its move.
   */
  public void begin() {
    // Clears a surrender left from an earlier game, so the judge does not see it.
    gameOver.surrendered = null;
    // Set before the first request, because endGame returns at once while running is false.
    running = true;
    requestMove();
  }

  /**
   * Asks the player whose turn it is for a move, unless the game is over or a pawn waits for its
   * piece (the side that moved it sends the piece next).
   */
  public void requestMove() {
    if (gameOver.isFinished() || rules instanceof AbstractBoardGame
        && !((RulesGame<?, ?>) ((AbstractBoardGame<?, ?, ?, ?>) rules).getGame()).getPieces().isEmpty()) {
      return;
    }
    Player player = players.getCurrentPlayer();
    // The request carries the current state id, which sendMove later checks the reply against.
    player.requestMove(gameState.getState().id, rules, timeProfile());
  }

  /**
   * Makes the move if the rules accept it, shows it, and passes the turn on, or judges the game
   * when the move ended it. A move the rules refuse is reported as an invalid move.
   */
  public boolean play(MOVE move) {
    if (gameOver.isFinished()) {
      return false;
    }
    // A null result means the rules refused the move.
    Move made = rules.makeMove(move);
    if (made == null) {
      events.dispatch(new StateEvent(4));
      return false;
    }
    listener.onMoveMade(made);
    // The loader is fetched from the provider on every move, after the listener has heard the
    // move, and is then told to autosave.
    if (sessionProvider != null) {
      ((GameLoader<?, ?, ?, ?>) sessionProvider.get()).autosave.save();
    }
    // Checked again after the move, since this move may have ended the game.
    if (gameOver.isFinished()) {
      endGame();
    } else {
      requestMove();
    }
    return true;
  }

  /** Plays a move the person playing has entered on the board, if there is one. */
  public boolean playEnteredMove() {
    return moveSource.hasMove() && play(moveSource.getMove());
  }

  /** A move from the computer or an online opponent, for the game with that id. */
  @Override
  public boolean sendMove(String gameId, String playerId, MOVE move) {
    // A null state or a different game id rejects the move, so replies meant for an earlier game
    // are dropped.
    return gameState.state != null && gameState.getState().id.equals(gameId) && play(move);
  }

  @Override
  public boolean sendMoves(String gameId, String playerId, List<MOVE> moves) {
    // The &= does not short-circuit, so every move is tried even after one is refused; an empty
    // list returns true.
    boolean all = true;
    for (MOVE move : moves) {
      all &= sendMove(gameId, playerId, move);
    }
    return all;
  }

  /** A game in play can be given up. */
  public boolean canSurrender() {
    return running && !gameOver.isFinished();
  }

  /** The side gives the game up: the other side wins. */
  public void surrenderForSide(GameSide side) {
    // Recorded before endGame, so judgeGame can name the winner from it.
    gameOver.surrendered = side;
    endGame();
  }

  /** Stops the clock and the players, and shows and records the result, once. */
  public void endGame() {
    // Makes ending happen once: a time-up and a final move may both call this.
    if (!running) {
      return;
    }
    running = false;
    // Cancels the pending move request of the player whose turn it is.
    players.getCurrentPlayer().cancel();
    gameOver.judgeGame();
  }

  public boolean isTimeUp() {
    // Reads the clock observable's current value each time.
    return clock.getValue().isOutOfTime();
  }

  public TwoPlayerImmutableTimeProfile timeProfile() {
    return clock.getValue().toImmutable();
  }

}
