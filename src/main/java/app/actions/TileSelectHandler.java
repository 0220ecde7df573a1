package app.actions;

import app.func.Action;
import app.geometry.LocalPoint;

import com.rensalix.serializable.tile.Coordinate;

/**
 * Forwards a tap with its count to the selector. Points are ignored, button 1 marks the secondary
 * button, and the last argument is always false.
 */
public final class TileSelectHandler implements Action<Coordinate, LocalPoint> {
	public final GameScreen screen;
	public final int count;
	public final int button;

	public TileSelectHandler(GameScreen screen, int count, int button) {
		this.screen = screen;
		this.count = count;
		this.button = button;
	}

	@Override
	public final void accept(Coordinate coord, LocalPoint point) {
		screen.gameContext.coordSelector.onTap(coord, count, button == 1, false);
	}
}
