/*
 * Turns a long press into a call to the coordinate selector's onTap, passing the pressed cell
 * together with fixed flags.
 */
package app.handlers;

import app.actions.GameScreen;
import app.func.Action;
import app.geometry.LocalPoint;
import com.rensalix.serializable.tile.Coordinate;

/** A long press on a cell: a held tap, forwarded to the selector (kind 9 of the board's touches). */
public final class LongPressAction implements Action<Coordinate, LocalPoint> {
  public final GameScreen screen;
  public final int kind;

  public LongPressAction(GameScreen screen, int kind) {
    this.screen = screen;
    this.kind = kind;
  }

  @Override
  public void accept(Coordinate cell, LocalPoint point) {
    // The selector is reached through screen.gameContext on each press, not captured when the
    // action is made.
    screen.gameContext.coordSelector.onTap(cell, 1, false, true);
  }
}
