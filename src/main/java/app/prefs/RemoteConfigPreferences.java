/*
 * Reads remote configuration values with local fallbacks. The constructor tries to get a
 * FirebaseRemoteConfig; if that throws, config stays null, and every later lookup fails inside
 * fetch and returns its default. When an instance exists, the constructor applies settings and
 * starts a fetch whose completion is reported to a CompletionListener built with this object.
 * getBoolean and getLong both go through the generic fetch with a shared extractor, so every
 * lookup gets the same logging and error handling.
 */
package app.prefs;

import logging.Logger;
import logging.LogWriterFactory;
import app.tasks.CompletionListener;

import com.google.android.gms.tasks.Tasks;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigValue;

import n9.l_2;

import z8.k0_2;

public class RemoteConfigPreferences implements RemoteConfig {
	public final FirebaseRemoteConfig config;
	public final Logger logger;

	public RemoteConfigPreferences(LogWriterFactory loggerFactory) {
		logger = loggerFactory.getLogger(RemoteConfigPreferences.class);
		FirebaseRemoteConfig config = null;
		try {
			final i7.e_2 app = i7.e_2.b();
			app.a();
			config = ((l_2) app.d.a(l_2.class)).c();
		} catch (RuntimeException e) {
			// Remote config is unavailable; every lookup returns its default.
		}
		this.config = config;
		// Without an instance, no settings or fetch are attempted, and lookups fall back through
		// fetch's catch.
		if (this.config != null) {
			try {
				final FirebaseRemoteConfigSettings.Builder builder = new FirebaseRemoteConfigSettings.Builder();
				final FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings(builder, null);
				Tasks.call(this.config.c, new k0_2(this.config, configSettings, 1));
				// Fetch with a minimum interval of 12 hours.
				this.config.fetch(43200).addOnCompleteListener(new CompletionListener(this, 1));
			} catch (RuntimeException e) {
				e.getMessage();
			}
		}
	}

	/**
	 * Returns defaultValue when the holder's b field is 0 or when anything throws; otherwise it
	 * returns the extractor's result. For example, getLong("k", 5) with config null throws
	 * NullPointerException at getValue, and the call returns 5.
	 */
	public final <T> T fetch(String key, T defaultValue, com.google.common.base.Function<FirebaseRemoteConfigValue, T> extractor) {
		try {
			final FirebaseRemoteConfigValue holder = config.getValue(key);
			if (((o9.i_2) holder).b == 0) {
				logger.debug("Fetching " + key + ", not found, return default value = " + defaultValue);
				return defaultValue;
			}
			final T value = extractor.apply(holder);
			logger.debug("Fetching " + key + ", found, return value = " + value);
			return value;
		} catch (RuntimeException e) {
			logger.debug("Fetching " + key + ", error, return default value = " + defaultValue);
			return defaultValue;
		}
	}

	@Override
	public boolean getBoolean(String key, boolean defaultValue) {
		// fetch is typed with T = Boolean here: defaultValue is autoboxed on the way in, and the
		// result is unboxed on return.
		return (Boolean) fetch(key, defaultValue, ExtractorFunction.BOOLEAN);
	}

	@Override
	public long getLong(String key, long defaultValue) {
		return (Long) fetch(key, defaultValue, BoardStateMapper.LONG_VALUE);
	}
}
