package app.prefs;

import com.rensalix.serializable.state.TwoPlayerBoardGameState;
import com.rensalix.serializable.state.TwoPlayerBoardGameStateJsonTranslator;

import com.google.firebase.remoteconfig.FirebaseRemoteConfigValue;

// Index 0 reads a config value as long, any other index converts a board state.
public final class BoardStateMapper implements com.google.common.base.Function {
	public static final BoardStateMapper LONG_VALUE = new BoardStateMapper(0);
	public static final BoardStateMapper STATE = new BoardStateMapper(1);
	public final int index;

	public BoardStateMapper(int index) {
		this.index = index;
	}

	@Override
	public final Object apply(Object input) {
		// Index 0 reads a long. Any other index, not only 1, converts a board state to JSON.
		switch (index) {
			case 0:
				// Input must be a FirebaseRemoteConfigValue. When this runs inside fetch, a
				// ClassCastException is caught there and the default is returned.
				return ((FirebaseRemoteConfigValue) input).asLong();
			default:
				return TwoPlayerBoardGameStateJsonTranslator.toJson((TwoPlayerBoardGameState) input);
		}
	}
}
