package app.prefs;

/**
 * RemoteConfigPreferences returns defaultValue when a key is missing or its read fails.
 */
public interface Preferences2 {
	boolean getBoolean(String key, boolean defaultValue);
	long getLong(String key, long defaultValue);
}
