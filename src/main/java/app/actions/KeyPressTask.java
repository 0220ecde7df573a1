/*
 * When run, rechecks Gdx.input.isKeyPressed for the key and only then passes the key code and held
 * flag to the screen, so a task run late does nothing once the key is released.
 */
package app.actions;

import com.badlogic.gdx.Gdx;

public final class KeyPressTask implements Runnable {
	public final GameScreen screen;
	public final int keyCode;
	public final boolean held;

	public KeyPressTask(GameScreen screen, int keyCode, boolean held) {
		this.screen = screen;
		this.keyCode = keyCode;
		this.held = held;
	}

	@Override
	public final void run() {
		if (Gdx.input.isKeyPressed(keyCode)) {
			screen.handleKeyInput(keyCode, held);
		}
	}
}
