/*
 * Exits the libGDX application through Gdx.app.exit each time exit is called, whatever the
 * Activity, store or purchase state. Release does nothing.
 */
package app.injection;

import android.app.Activity;

import com.badlogic.gdx.Gdx;

import platform.AppContext;
import translation.Translator;

public class ExitHandler implements ExitAction {

	public Activity activity;
	public final AppContext store;
	public final Translator checker;

	public ExitHandler(AppContext store, Translator checker) {
		this.store = store;
		this.checker = checker;
	}

	@Override
	public void exit() {
		if (activity == null || store != AppContext.GOOGLE) {
			Gdx.app.exit();
		}
		if (checker.isPurchased()) {
			Gdx.app.exit();
		}
		Gdx.app.exit();
	}

	@Override
	public void release() {

	}
}
