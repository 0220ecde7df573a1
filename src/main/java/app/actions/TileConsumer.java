package app.actions;

import app.func.Action;
import app.geometry.LocalPoint;

import com.rensalix.serializable.tile.Coordinate;

// Forwards a touched cell to the selector; index picks the handler, button 1 is the secondary button.
public final class TileConsumer implements Action<Coordinate, LocalPoint> {
	public final int index;
	public final GameScreen screen;
	public final int button;

	/**
	 * The constructor takes button before index, unlike the field order.
	 */
	public TileConsumer(GameScreen screen, int button, int index) {
		this.index = index;
		this.screen = screen;
		this.button = button;
	}

	@Override
	public final void accept(Coordinate coord, LocalPoint point) {
		// Index 0 handles touch down; any other index handles touch up.
		switch (index) {
			case 0:
				screen.gameContext.coordSelector.onTouchDown(coord, point, button == 1);
				return;
			default:
				screen.gameContext.coordSelector.onTouchUp(coord, point, button == 1);
				return;
		}
	}
}
