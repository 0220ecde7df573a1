package app.move;

import com.rensalix.serializable.move.PieceMove;
import com.rensalix.serializable.tile.DimensionType;

/**
 * The move parser of one board size.
 */
public abstract class BoardProvider<MOVE extends PieceMove> extends MoveParser<MOVE> {

  /** Serves the move parser for a board size. */
  public interface Factory {
    <DIM extends DimensionType, MOVE extends PieceMove> BoardProvider<MOVE> forDimension(DIM dimension);
  }
}
