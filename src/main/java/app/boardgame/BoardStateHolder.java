/*
 * Wraps one GameController in a public final field so it can be handed around with its four type
 * parameters fixed.
 */
package app.boardgame;

import pieces.Piece;

import com.rensalix.serializable.move.PieceMove;
import com.rensalix.serializable.tile.Coordinate;
import com.rensalix.serializable.tile.DimensionType;

public class BoardStateHolder<TYPE extends Piece, COORD extends Coordinate, DIM extends DimensionType<COORD>, MOVE extends PieceMove> {
  public final GameController<TYPE, COORD, DIM, MOVE> boardState;

  public BoardStateHolder(GameController<TYPE, COORD, DIM, MOVE> boardState) {
    this.boardState = boardState;
  }
}
