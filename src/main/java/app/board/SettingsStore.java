package app.board;

/**
 * The game's settings as the board panels receive them; the panels only hand it on.
 */
public class SettingsStore {
}
