package app.actions;

import platform.AppContext;
import app.settings.UserSettings;
import app.widgets.ActionMenu;

import com.badlogic.gdx.Gdx;

// Index 0 shows the install prompt (or exits), any other index vibrates if enabled.
public final class ScreenPrompt implements Runnable {
	public final int index;
	public final GameScreen screen;

	public ScreenPrompt(GameScreen screen, int index) {
		this.index = index;
		this.screen = screen;
	}

	@Override
	public final void run() {
		switch (index) {
			case 0: {
				final GameContext context = screen.gameContext;
				// Only GOOGLE_INSTANT asks first; other distributions go straight to the modal
				// dialogs action.
				if (context.distribution == AppContext.GOOGLE_INSTANT) {
					final ActionMenu menu = new ActionMenu("", context.translations.getString("board_common", "Install / Preregister?"));
					// No runs the same action as the non-instant branch, through ScreenAction
					// index 2. Yes launches the install prompt through ScreenTask index 1.
					menu.items.add(new ActionMenu.ActionItem(screen.gameContext.translations.getString("board_common", "No, exit"), new ScreenAction(screen, 2)));
					menu.items.add(new ActionMenu.ActionItem(screen.gameContext.translations.getString("board_common", "Yes"), new ScreenTask(screen, 1)));
					screen.gameContext.dialogManager.show(screen, menu);
				} else {
					context.exitAction.exit();
				}
				return;
			}
			default: {
				// This outer catch covers failures outside getBoolean, such as a null settings
				// object or a vibrate call that throws.
				try {
					final UserSettings settings = screen.gameContext.userSettings;
					boolean vibration = false;
					try {
						vibration = settings.prefs.getBoolean("VIBRATION");
					} catch (RuntimeException e) {
						// Missing setting leaves vibration off.
					}
					if (vibration) {
						// Vibrates for 200 milliseconds.
						Gdx.input.vibrate(200);
					}
				} catch (RuntimeException e) {
					// Vibration is optional.
				}
				return;
			}
		}
	}
}
