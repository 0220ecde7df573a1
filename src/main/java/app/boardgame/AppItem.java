package app.boardgame;

import com.rensalix.serializable.move.PieceMove;
import com.rensalix.serializable.tile.Coordinate;
import com.rensalix.serializable.tile.DimensionType;
import pieces.Piece;

/**
 * Held by the game session context and the game provider; nothing reads a member of it yet.
 */
public class AppItem<TYPE extends Piece, COORD extends Coordinate, DIM extends DimensionType<COORD>, MOVE extends PieceMove> {
}
