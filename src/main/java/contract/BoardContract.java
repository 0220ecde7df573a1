/*
 * Board view contract: the game asks for one Task per piece change, keyed by the piece id it
 * chose, and reads the view's horizontal offset, overlay padding and margin for its own layout.
 */
package contract;

import com.rensalix.serializable.tile.Coordinate;
import com.rensalix.serializable.tile.DimensionType;

import action.Task;
import pieces.Piece;

/**
 * What a board view offers the game: one task per change of a piece, by the piece's id, and its
 * geometry.
 */
public interface BoardContract<TYPE extends Piece, COORD extends Coordinate, DIM extends DimensionType<COORD>> {

  Task dimPiece(int pieceId);

  Task newPiece(int pieceId, TYPE piece, COORD coordinate);

  Task setPieceType(int pieceId, TYPE piece);

  Task movePiece(int pieceId, COORD coordinate);

  Task removePiece(int pieceId);

  float getOffsetX();

  float getOverlayPadding();

  float getMargin();

}
