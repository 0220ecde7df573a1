package app.menu;

/**
 * The achievements under the name the game's provider gives them.
 */
public class ConfigStore extends Achievements {
}
