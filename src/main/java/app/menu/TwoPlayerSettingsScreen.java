/*
 * Settings screen for a local two-player game. It fixes the mode flags (not single player, two
 * player, no AI) and converts between the screen's controls and TwoPlayerBoardGameSettings.
 * applySettings loads saved settings into the controls, and createSettings builds new settings
 * from getGameOptions and the shared options that the base class adds.
 */
package app.menu;

import app.widgets.WidgetFactory;
import com.google.auto.factory.AutoFactory;
import com.google.auto.factory.Provided;
import com.rensalix.serializable.settings.TimeConstraints;
import com.rensalix.serializable.settings.TwoPlayerBoardGameSettings;
import config.GameConfig;
import game.catalog.Game;
import geometry.Dimensions;
import launcher.PlayMode;
import navigation.NavigationHost;
import timecontrol.TimeControlStore;

@AutoFactory
public class TwoPlayerSettingsScreen extends GameSettingsScreen {
  public TwoPlayerSettingsScreen(
      @Provided GameConfig context,
      @Provided WidgetFactory uiFactory,
      @Provided TimeControlStore timeControls,
      @Provided Game game,
      @Provided PlayMode playMode,
      NavigationHost handler,
      Dimensions size) {
    super(context, uiFactory, timeControls, game, playMode, handler, size);
  }

  @Override
  public String getTitle() {
    return this.context.getString("board_common", "Two Player");
  }

  @Override
  public String getScreenName() {
    return "New 2 Player Game";
  }

  @Override
  public void applySettings(TwoPlayerBoardGameSettings settings) {
    TimeConstraints time = settings.getTimeConstraints();
    // indexOfTimeConstraints finds the position of the saved time constraints in
    // timeControlOptions, so the selector shows the matching entry.
    this.timeControlSelect.setSelectedIndex(
        GameSettingsScreen.indexOfTimeConstraints(this.timeControlOptions, time));

    // The time control is set first; the options shared with other modes are then applied by the
    // base class.
    this.applyCommonSettings(settings);
  }

  @Override
  public boolean isSinglePlayer() {
    return false;
  }

  @Override
  public boolean isTwoPlayer() {
    return true;
  }

  @Override
  public boolean isAiEnabled() {
    return false;
  }

  @Override
  public boolean isModal() {
    return false;
  }

  @Override
  public TwoPlayerBoardGameSettings createSettings() {
    TwoPlayerBoardGameSettings settings = TwoPlayerBoardGameSettings.twoPlayer(this.getGameOptions());
    // withCommonOptions adds the options shared with other modes to the two-player settings built
    // from the game options.
    return this.withCommonOptions(settings);
  }

  @Override
  public void onShow() {}
}
