package app.settings;

/**
 * The game's settings as a player's move pipeline receives them; the pipeline only hands them on.
 */
public class SettingsRepository {
}
