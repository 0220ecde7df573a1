/*
 * Adapts two callback shapes to one screen. A loaded SaveData has its bytes passed to
 * loadGameFromBytes with a null second argument, and a tapped cell goes to the review screen's
 * selectCell, ignoring the touch point.
 */
package app.actions;

import app.func.Action;
import app.callback.Callback;
import app.geometry.LocalPoint;
import saves.SaveData;

import com.rensalix.serializable.tile.Coordinate;

public final class ScreenCallbacks implements Action<Coordinate, LocalPoint>, Callback<SaveData> {
	public final GameScreen screen;

	public ScreenCallbacks(GameScreen screen) {
		this.screen = screen;
	}

	@Override
	public void accept(SaveData game) {
		screen.loadGameFromBytes(game.bytes, null);
	}

	@Override
	public void accept(Coordinate coord, LocalPoint point) {
		screen.reviewScreen.selectCell(coord);
	}
}
