package app.boardgame;

import com.rensalix.serializable.move.PieceMove;
import com.rensalix.serializable.tile.Coordinate;
import com.rensalix.serializable.tile.DimensionType;
import pieces.Piece;

/**
 * Held by the game context for redo; nothing offers redo yet, so it has no members.
 */
public class RedoController<TYPE extends Piece, COORD extends Coordinate, DIM extends DimensionType<COORD>, MOVE extends PieceMove> {
}
