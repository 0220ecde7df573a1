package app.board2;

import pieces.Piece;

/**
 * The board's piece maker, held for the board.
 */
public interface DecodeHelper<TYPE extends Piece> {
}
