package app.menu;

/**
 * The theme manager under the name the game's provider gives it.
 */
public class ThemeProviders extends ThemeManager {
}
