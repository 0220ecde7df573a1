package settings;

import app.game.SettingsSource;

/**
 * The settings of the game being played, as the piece filters read them.
 */
public interface GameSettingsProvider extends SettingsSource {
}
