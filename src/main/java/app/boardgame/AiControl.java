package app.boardgame;

import com.rensalix.serializable.move.PieceMove;
import com.rensalix.serializable.tile.Coordinate;
import com.rensalix.serializable.tile.DimensionType;
import pieces.Piece;

/**
 * Held by the game provider; nothing reads a member of it yet.
 */
public class AiControl<TYPE extends Piece, COORD extends Coordinate, DIM extends DimensionType<COORD>, MOVE extends PieceMove> {
}
