/*
 * Indexes 0 and 1 both just clear the screen's panning flag, 2 exits through the context's exit
 * action, and every other index, negatives included, undoes a move.
 */
package app.actions;

// Runs one of the screen actions, selected by index.
public final class ScreenAction implements Runnable {
	public final int index;
	public final GameScreen screen;

	public ScreenAction(GameScreen screen, int index) {
		this.index = index;
		this.screen = screen;
	}

	@Override
	public final void run() {
		switch (index) {
			case 0:
				screen.panning = false;
				return;
			case 1:
				screen.panning = false;
				return;
			case 2:
				screen.gameContext.exitAction.exit();
				return;
			default:
				screen.undoMove();
				return;
		}
	}
}
