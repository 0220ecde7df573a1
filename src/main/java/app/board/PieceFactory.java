package app.board;

import pieces.Piece;

/**
 * The board's piece maker, held for the board.
 */
public interface PieceFactory<TYPE extends Piece> {
}
