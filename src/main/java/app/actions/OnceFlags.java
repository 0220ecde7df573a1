/*
 * Boolean flags kept in libGDX preferences: an unset key reads false, and set writes true and then
 * flushes, so the flag lasts past a restart.
 */
package app.actions;

import com.badlogic.gdx.Preferences;

/**
 * Stored flags for things done once (for example the tutorial shown on the first start).
 */
public final class OnceFlags {
	public final Preferences preferences;

	public OnceFlags(Preferences preferences) {
		this.preferences = preferences;
	}

	public boolean isSet(String key) {
		return preferences.getBoolean(key, false);
	}

	public void set(String key) {
		preferences.putBoolean(key, true);
		preferences.flush();
	}
}
