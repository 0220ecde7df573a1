/*
 * Declares what a playable game offers: side to move, board view, outcome check, legality test,
 * legal-move listing, playing and undoing moves, reset and the move record. Its type parameters
 * for piece, coordinate, dimension and move let one board view type serve different games.
 */
package engine;

import com.rensalix.serializable.move.PieceMove;
import com.rensalix.serializable.side.GameSide;
import com.rensalix.serializable.tile.Cell;
import com.rensalix.serializable.tile.Coordinate;
import com.rensalix.serializable.tile.DimensionType;

import java.util.List;

import boards.BoardView;
import outcome.CheckState;
import pieces.Piece;

public interface Game<TYPE extends Piece, COORD extends Coordinate,
    DIM extends DimensionType<COORD>, MOVE extends PieceMove> {

  GameSide getSide();

  boolean undo();

  BoardView<TYPE, COORD, DIM> getBoard();

  CheckState checkStatus();

  boolean isLegal(MOVE move);

  void reset();

  boolean hasMoveFrom(Cell cell);

  List<MOVE> getLegalMoves();

  void makeMove(MOVE move);

  List<MOVE> getMoves();
}
