package app.actions;

import app.functions.BiCallback;
import app.geometry.CellBounds;

import com.rensalix.serializable.tile.Coordinate;

// Forwards a touched cell to the selector; index picks the handler, button 1 is the secondary button.
public final class TileConsumer implements BiCallback<Coordinate, CellBounds> {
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
	public final void accept(Coordinate coord, CellBounds rect) {
		// Index 0 handles touch down; any other index handles touch up.
		switch (index) {
			case 0:
				screen.gameContext.coordSelector.onTouchDown(coord, rect, button == 1);
				return;
			default:
				screen.gameContext.coordSelector.onTouchUp(coord, rect, button == 1);
				return;
		}
	}
}
