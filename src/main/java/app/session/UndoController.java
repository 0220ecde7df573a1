/*
 * Takes back moves by rebuilding the game from its move list minus the last move, reading
 * everything through the loader. It keeps one UndoSnapshot per game state object and makes a new
 * one when the holder returns a different object. The small interfaces are each bound to a method
 * here (current, currentPlayer, undoLast, isThinking, save), so callers that need only one
 * question or action get it without the rest.
 */
package app.session;

import app.boardgame.GameState;
import app.player.HumanPlayer;
import app.player.Player;
import com.rensalix.serializable.move.PieceMove;
import com.rensalix.serializable.tile.Coordinate;
import com.rensalix.serializable.tile.DimensionType;
import java.util.ArrayList;
import java.util.List;
import pieces.Piece;

/**
 * Takes moves back: the last move is dropped by replaying the game without it. The screen undoes
 * back to the person's turn, stopping the computer when there is nothing left to undo.
 */
public class UndoController<TYPE extends Piece, COORD extends Coordinate, DIM extends DimensionType<COORD>, MOVE extends PieceMove> {

  public interface Current<T> {
    T current();
  }

  public interface Sides {
    boolean isHumanTurn();
  }

  public interface Moves {
    boolean undoLast();
  }

  public interface AiState {
    boolean isThinking();
  }

  public interface AiControl {
    void stop();
  }

  public interface ChangeNotifier {
    void notifyChanged();
  }

  public final GameLoader<TYPE, COORD, DIM, MOVE> loader;
  public UndoSnapshot snapshot;
  public GameState snapshotGame;
  /**
   * records is the same object as sessions, so both resolve through current().
   */
  public final Current<UndoSnapshot> sessions = this::current;
  public final Current<UndoSnapshot> records = sessions;
  /**
   * Any HumanPlayer, including a subclass, counts as the person's turn.
   */
  public final Sides sides = () -> currentPlayer() instanceof HumanPlayer;
  public final Moves moves = this::undoLast;
  public final AiState aiState = this::isThinking;
  /**
   * Cancels whichever player is current; this line does not check that it is not the person.
   */
  public final AiControl aiPlayer = () -> currentPlayer().cancel();
  /** The position taken back is the one the autosave keeps. */
  public final ChangeNotifier changeNotifier = this::save;

  public UndoController(GameLoader<TYPE, COORD, DIM, MOVE> loader) {
    this.loader = loader;
  }

  /** One record per game: a new game gets a new one. */
  public UndoSnapshot current() {
    GameState game = loader.holder.getState();
    // The test is identity, not equality: a new GameState object starts a fresh snapshot with
    // empty histories and edited false, even if its contents match.
    if (snapshot == null || snapshotGame != game) {
      snapshotGame = game;
      snapshot = new UndoSnapshot(game.settings, loader.session.gameOver);
    }
    return snapshot;
  }

  /** The computer (or the opponent online) thinks while it is its turn in a game in play. */
  public boolean isThinking() {
    // Both conditions must hold: a computer turn in a session that is no longer running counts as
    // not thinking.
    return !(currentPlayer() instanceof HumanPlayer) && loader.session.running;
  }

  public void save() {
    loader.autosave.save();
  }

  public Player currentPlayer() {
    return loader.players.getCurrentPlayer();
  }

  public boolean undoLast() {
    // Works on a copy, so the removal touches only the list passed to loadGame and not the one
    // getMoves returned.
    List<MOVE> played = new ArrayList<>(loader.rules.getMoves());
    // With no moves played nothing is reloaded, and false reports that there was nothing to undo.
    if (played.isEmpty()) return false;
    played.remove(played.size() - 1);
    // For example, played moves [a, b, c] are reloaded as [a, b] with the current settings and
    // dimension, and loadGame's answer is returned.
    return loader.rules.loadGame(loader.holder.getSettings(), loader.rules.getDimension(), played);
  }
}
