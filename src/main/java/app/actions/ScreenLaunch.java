/*
 * Index 0 posts GameEvent(10) on the event bus, 1 calls onServicesChanged, and any other index
 * queues ScreenAction index 3 on the context executor. That action runs undoMove through the
 * executor instead of calling it here.
 */
package app.actions;

import app.events.GameEvent;

// Runs one of the screen actions, selected by index.
public final class ScreenLaunch implements Runnable {
	public final int index;
	public final GameScreen screen;

	public ScreenLaunch(GameScreen screen, int index) {
		this.index = index;
		this.screen = screen;
	}

	@Override
	public final void run() {
		switch (index) {
			case 0:
				screen.gameContext.eventBus.dispatch(new GameEvent(10));
				return;
			case 1:
				screen.onServicesChanged();
				return;
			default:
				screen.gameContext.executor.execute(new ScreenAction(screen, 3));
				return;
		}
	}
}
