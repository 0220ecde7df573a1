package app.boardgame;

import com.rensalix.serializable.move.PieceMove;
import com.rensalix.serializable.tile.Coordinate;
import com.rensalix.serializable.tile.DimensionType;
import pieces.Piece;

/**
 * The redo controller under the name the game's provider gives it.
 */
public class GameLoop<TYPE extends Piece, COORD extends Coordinate, DIM extends DimensionType<COORD>, MOVE extends PieceMove>
    extends RedoController<TYPE, COORD, DIM, MOVE> {
}
