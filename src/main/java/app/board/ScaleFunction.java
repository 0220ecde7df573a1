/*
 * Gives a piece's size multiplier, which BoardGroup applies to the cell size when placing a view.
 */
package app.board;

import pieces.Piece;

public interface ScaleFunction <TYPE extends Piece>{

  float scaleOf(TYPE piece);

}
