/*
 * Holds the current GameState, which stays null until a game is set up; getState and getSettings
 * throw NullPointerException before then, and isActive lets callers check first.
 */
package app.boardgame;

import settings.GameSettingsProvider;
import com.rensalix.serializable.settings.TwoPlayerBoardGameSettings;

import java.util.Objects;

public class GameStateHolder implements GameSettingsProvider {
    public GameState state;

    @Override
    public TwoPlayerBoardGameSettings getSettings() {
        return getState().settings;
    }

    /** A game has been set up. */
    public boolean isActive() {
        return state != null;
    }

    public GameState getState() {
        return Objects.requireNonNull(state);
    }
}
