/*
 * The write side of a board, generic in the piece type: it exposes the Dimension, clears the board
 * and places a piece by Cell.
 */
package boards;

import com.rensalix.serializable.tile.Cell;
import com.rensalix.serializable.tile.Dimension;

/** A board that pieces can be put on and cleared from. */
public interface BoardStore<TYPE> {
  Dimension getDimension();

  void clear();

  void setPiece(Cell cell, TYPE piece);
}
