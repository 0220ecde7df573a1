/*
 * Supplies the move-scanning queries shared by cell-based games, built on the board, side resolver
 * and move list passed to the constructor, which are stored as given. Each query relies on
 * subclass hooks: getCells, createMoveBetween, getSide and isLegal. hasMoveFrom tries every target
 * cell for one source, and findSoleMovableCell repeats that over every source. playRandomOpening
 * resets the game as a RulesGame and plays random moves from a day-seeded generator.
 */
package engine;

import com.rensalix.serializable.move.PieceMove;
import com.rensalix.serializable.side.GameSide;
import com.rensalix.serializable.tile.Cell;
import com.rensalix.serializable.tile.Dimension;

import java.util.Date;
import java.util.List;
import java.util.Random;

import boards.Board;
import boards.BoardStore;
import boards.BoardView;
import pieces.Piece;
import pieces.SideResolver;
import selection.CellSelector;

public abstract class AbstractGame<TYPE extends Piece, MOVE extends PieceMove>
    implements Position<TYPE, MOVE>, CellSelector<Cell> {

  public final Board<TYPE> board;
  public final SideResolver<TYPE> sideResolver;

  /**
   * Subclasses and callers share this same list; getMoveCount, hasPlayedMoves and the side-to-move
   * logic all read it directly.
   */
  public final List<MOVE> moves;

  public AbstractGame(
      SideResolver<TYPE> sideResolver, Board<TYPE> newBoard, List<MOVE> newMoves) {
    this.sideResolver = sideResolver;
    this.board = newBoard;
    this.moves = newMoves;
  }

  @Override
  public List<MOVE> getMoves() {
    return moves;
  }

  @Override
  public BoardView getBoard() {
    // Returns the same object as getStore.
    return board;
  }

  @Override
  public int getMoveCount() {
    return moves.size();
  }

  @Override
  public Cell findSoleMovableCell() {
    Cell pick = null;
    // The scan stops at the second movable cell, so null means either no movable cell or more than
    // one; for example, two movable cells give null.
    for (Cell cell : getCells()) {
      if (hasMoveFrom(cell)) {
        if (pick != null) {
          return null;
        }
        pick = cell;
      }
    }
    return pick;
  }

  @Override
  public boolean hasMoveFrom(Cell cell) {
    TYPE piece = board.pieceAt(cell);
    if (piece == null) {
      return false;
    }

    GameSide pieceSide = sideResolver.sideOf(piece);
    if (pieceSide != getSide()) {
      return false;
    }

    // Every cell is tried as a target, so one source costs up to one createMoveBetween and one
    // isLegal call per cell.
    for (Cell targetCell : getCells()) {
      if (isLegal(createMoveBetween(cell, targetCell))) {
        return true;
      }
    }

    return false;
  }

  @Override
  public MOVE createMove(TYPE piece) {
    return null;
  }

  public abstract MOVE createMoveBetween(Cell source, Cell target);

  @Override
  public boolean hasPlayedMoves() {
    return moves.size() > 0;
  }

  @Override
  public void playRandomOpening() {
    // The cast requires this instance to be a RulesGame; any other subclass fails here with
    // ClassCastException.
    RulesGame game = (RulesGame) this;

    game.reset();

    // Seeded with the start of the current day, so the opening is the same all day long.
    long dayMillis = new Date().getTime() / (24 * 60 * 60 * 1000) * (24 * 60 * 60 * 1000);
    long dayValue = new Date(dayMillis).hashCode();

    Random random = new Random();
    random.setSeed(dayValue);

    // Eight plies are played, each chosen uniformly from the current legal list; an empty list
    // would make nextInt throw.
    for (int i = 0; i < 8; i++) {
      List<MOVE> legalMoves = game.getLegalMoves();
      MOVE move = legalMoves.get(random.nextInt(legalMoves.size()));
      game.makeMove(move);
    }
  }

  @Override
  public BoardStore getStore() {
    return board;
  }

  public abstract Dimension getCells();
}
