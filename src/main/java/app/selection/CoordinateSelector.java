/*
 * Translates board touch events into select calls on the shared BoardController: touch down
 * records the pressed cell, a release on a different cell issues one or two selects, taps pass
 * straight through, and moveSelection steps from the controller's selected cell.
 */
package app.selection;

import app.geometry.LocalPoint;
import app.input.BoardController;
import app.input.Direction;
import com.rensalix.serializable.tile.Cell;
import com.rensalix.serializable.tile.Coordinate;

/**
 * Turns touches on board cells into selects: a tap selects the cell, and a press on one cell
 * released on another (a drag) selects both, which moves the piece dragged; a swipe moves the
 * picked piece one cell.
 */
public class CoordinateSelector<COORD extends Coordinate> {
  public final BoardController<COORD> controller;
  public COORD pressed;

  public CoordinateSelector(BoardController<COORD> controller) {
    this.controller = controller;
  }

  public void onTouchDown(COORD cell, LocalPoint bounds, boolean secondary) {
    pressed = cell;
  }

  /** A release on the pressed cell is left to the tap that follows it. */
  public void onTouchUp(COORD cell, LocalPoint bounds, boolean secondary) {
    COORD from = pressed;
    // Cleared on every release, so a later release without a fresh press does nothing.
    pressed = null;
    if (from != null && cell != null && !from.equals(cell)) {
      // A piece picked already stays picked: selecting it again would drop it.
      if (!from.equals(controller.selected)) controller.select(from, 1, true, true);
      controller.select(cell, 1, true, true);
    }
  }

  public void onTap(COORD cell, int count, boolean secondary, boolean held) {
    controller.select(cell, count, true, true);
  }

  @SuppressWarnings("unchecked")
  public void moveSelection(Direction direction) {
    // The cast assumes the board uses Cell coordinates; with nothing selected there is nothing to
    // move.
    Cell from = (Cell) controller.selected;
    if (from == null) return;
    // UP adds a row and RIGHT a column: a selection at row 3, column 4 moved RIGHT becomes row 3,
    // column 5.
    int rows = direction == Direction.UP ? 1 : direction == Direction.DOWN ? -1 : 0;
    int columns = direction == Direction.RIGHT ? 1 : direction == Direction.LEFT ? -1 : 0;
    controller.select((COORD) Cell.of(from.getRow() + rows, from.getColumn() + columns), 1, true, true);
  }
}
