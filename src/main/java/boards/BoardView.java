/*
 * The read side of a board. It extends config.BoardView and fills two of its methods from the
 * getters here: a cell is empty when pieceAt gives null, and pieceIdAt is getPieceId.
 */
package boards;

import pieces.Piece;

/**
 * A board as shown: its dimension and coordinates, and on each coordinate a piece with its type
 * (owner) and an id that stays with the piece while it moves (-1 on both for an empty cell).
 */
public interface BoardView<TYPE extends Piece, COORD, DIM> extends config.BoardView<TYPE, COORD, DIM> {
  DIM getDimension();

  Iterable<COORD> getCoordinates();

  TYPE pieceAt(COORD coordinate);

  TYPE getPiece(COORD coordinate);

  int getPieceId(COORD coordinate);

  int getOwner(COORD coordinate);

  BoardView<TYPE, COORD, DIM> copy();

  @Override
  default boolean isEmpty(COORD coordinate) {
    // Emptiness rests only on pieceAt returning null, not on the id or owner being -1.
    return pieceAt(coordinate) == null;
  }

  @Override
  default int pieceIdAt(COORD coordinate) {
    return getPieceId(coordinate);
  }
}
