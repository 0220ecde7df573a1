/*
 * Base screen for pages that apply a TwoPlayerBoardGameSettings object.
 */
package app.menu;

import com.rensalix.serializable.settings.TwoPlayerBoardGameSettings;

public abstract class GameSettingsPage extends BaseScreen {

    public abstract void applySettings(TwoPlayerBoardGameSettings settings);
}
