package app.actions;

// Runs one of the screen actions, selected by index.
public final class ScreenTask implements Runnable {
	public final int index;
	public final GameScreen screen;

	public ScreenTask(GameScreen screen, int index) {
		this.index = index;
		this.screen = screen;
	}

	@Override
	public final void run() {
		// Index 0 loads the autosave; every other index launches the install prompt.
		switch (index) {
			case 0:
				screen.loadAutosave();
				return;
			default:
				// ScreenPrompt uses index 1 for its Yes item.
				screen.gameContext.installPrompt.launch();
				return;
		}
	}
}
