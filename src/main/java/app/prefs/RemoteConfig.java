/*
 * Typed lookups of remote settings by key, each call naming its own fallback value.
 */
package app.prefs;

/**
 * RemoteConfigPreferences returns defaultValue when a key is missing or its read fails.
 */
public interface RemoteConfig {
	boolean getBoolean(String key, boolean defaultValue);
	long getLong(String key, long defaultValue);
}
