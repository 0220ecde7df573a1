/*
 * A single accessor for the current two-player settings that the piece filters consult.
 */
package settings;

import com.rensalix.serializable.settings.TwoPlayerBoardGameSettings;

/**
 * The settings of the game being played, as the piece filters read them.
 */
public interface GameSettingsProvider {

  TwoPlayerBoardGameSettings getSettings();

}
