/*
 * Exposes the board view, typed by piece, coordinate and dimension.
 */
package selection;

import boards.BoardView;

public interface BoardProvider<TYPE extends pieces.Piece, COORD, DIM> {
  BoardView<TYPE, COORD, DIM> getBoard();
}
