/*
 * An Action over a cell and its local point for drags, holding the board controller it works with
 * and the touch kind.
 */
package app.handlers;

import app.func.Action;
import app.input.BoardController;
import app.geometry.LocalPoint;
import com.rensalix.serializable.tile.Coordinate;

/**
 * A drag over a board cell (kind 14): the board keeps the drag, so the stage does not pan under
 * it, and the move is made where the finger is lifted (CoordinateSelector.onTouchUp).
 */
public final class DragAction implements Action<Coordinate, LocalPoint> {
  /**
   * Any BoardController type argument is accepted, so one class serves boards of every piece type.
   */
  public final BoardController<?> controller;
  public final int kind;

  public DragAction(BoardController<?> controller, int kind) {
    this.controller = controller;
    this.kind = kind;
  }

  @Override
  public void accept(Coordinate cell, LocalPoint point) {
  }
}
