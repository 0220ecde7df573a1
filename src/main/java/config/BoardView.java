/*
 * Lets a board ask a position what sits on each cell, by coordinate type C.
 */
package config;

/**
 * A position as a board shows it: the piece on each cell, and an id that stays with a piece
 * while it moves.
 */
public interface BoardView<TYPE, C, D> {

  boolean isEmpty(C cell);

  TYPE pieceAt(C cell);

  int pieceIdAt(C cell);

}
