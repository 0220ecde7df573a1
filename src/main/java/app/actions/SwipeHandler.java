package app.actions;

import app.func.Action;
import app.geometry.LocalPoint;
import app.input.Direction;

import com.rensalix.serializable.tile.Coordinate;

/**
 * Turns a swipe delta into a single selection move. The touched cell and its point are ignored.
 */
public final class SwipeHandler implements Action<Coordinate, LocalPoint> {
	public final GameScreen screen;
	public final float dx;
	public final float dy;

	public SwipeHandler(GameScreen screen, float dx, float dy) {
		this.screen = screen;
		this.dx = dx;
		this.dy = dy;
	}

	@Override
	public final void accept(Coordinate coord, LocalPoint point) {
		// The dominant axis decides the direction.
		if (Math.abs(dx) > Math.abs(dy)) {
			if (dx > 0) {
				screen.gameContext.coordSelector.moveSelection(Direction.RIGHT);
			} else {
				screen.gameContext.coordSelector.moveSelection(Direction.LEFT);
			}
		} else {
			// Equal magnitudes, including a zero delta, land here. A dy of 0 moves UP, and
			// positive dy means DOWN.
			if (dy > 0) {
				screen.gameContext.coordSelector.moveSelection(Direction.DOWN);
			} else {
				screen.gameContext.coordSelector.moveSelection(Direction.UP);
			}
		}
	}
}
