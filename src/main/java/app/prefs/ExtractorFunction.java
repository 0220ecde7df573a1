/*
 * Shared stateless extractors passed around as Guava Functions; RemoteConfigPreferences.getBoolean
 * runs BOOLEAN through its fetch. The switch on index runs on every apply, so one class serves all
 * three roles.
 */
package app.prefs;

import com.rensalix.serializable.state.TwoPlayerBoardGameState;
import com.rensalix.serializable.state.TwoPlayerBoardGameStateJsonTranslator;

import java.util.Locale;

import com.google.firebase.remoteconfig.FirebaseRemoteConfigValue;

// Index 0 reads a config value as boolean, 1 takes a locale's language, any other index converts a board state.
public final class ExtractorFunction implements com.google.common.base.Function {
	/**
	 * These constants cover the only distinct behaviors; any index above 1 acts like STATE.
	 */
	public static final ExtractorFunction BOOLEAN = new ExtractorFunction(0);
	public static final ExtractorFunction LANGUAGE = new ExtractorFunction(1);
	public static final ExtractorFunction STATE = new ExtractorFunction(2);
	public final int index;

	public ExtractorFunction(int index) {
		this.index = index;
	}

	@Override
	public final Object apply(Object input) {
		switch (index) {
			case 0:
				// Returns a boxed Boolean. Any other input type throws ClassCastException, which
				// fetch catches and turns into the default.
				return ((FirebaseRemoteConfigValue) input).asBoolean();
			case 1: {
				final Locale locale = (Locale) input;
				return locale.getLanguage();
			}
			default:
				// Uses toJsonCompact, unlike BoardStateMapper.STATE, which uses toJson.
				return TwoPlayerBoardGameStateJsonTranslator.toJsonCompact((TwoPlayerBoardGameState) input);
		}
	}
}
