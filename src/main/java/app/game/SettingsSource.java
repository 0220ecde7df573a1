package app.game;

import com.rensalix.serializable.settings.TwoPlayerBoardGameSettings;

/**
 * The settings of the game being played.
 */
public interface SettingsSource {

  TwoPlayerBoardGameSettings getSettings();

}
