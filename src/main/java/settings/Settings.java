package settings;

import yc.ThemeProvider;

/**
 * The panel colours under the name the board scene module gives them (ScoreView's sixth argument).
 */
public class Settings extends ThemeProvider {
}
