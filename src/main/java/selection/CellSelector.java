/*
 * A single-method lookup typed by the board's coordinate type.
 */
package selection;

/** Picks out a cell of the board: the only one the side to move can move from, if there is one. */
public interface CellSelector<COORD> {
  COORD findSoleMovableCell();
}
