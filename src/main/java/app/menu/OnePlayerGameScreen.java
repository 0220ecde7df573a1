/*
 * Collects the settings for a game against the computer and turns them back into a
 * TwoPlayerBoardGameSettings. The constructor builds two select boxes, and getOptionRows appends
 * them after the rows the base screen supplies. applySettings copies saved settings into the
 * widgets, and createSettings reads the widgets back out. Both methods map by position: side index
 * 0 is the first side and index 1 the second, and difficulty index i is difficulties.get(i).
 */
package app.menu;

import navigation.NavigationHost;

import app.widgets.WidgetFactory;

import ai.DifficultyLevels;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.SelectBox;
import com.badlogic.gdx.utils.Array;
import com.rensalix.serializable.settings.AIDifficulty;
import com.rensalix.serializable.side.GameSide;
import com.rensalix.serializable.settings.TwoPlayerBoardGameSettings;

import config.GameConfig;

import game.catalog.Game;

import geometry.Dimensions;

import java.util.List;

import launcher.PlayMode;

import timecontrol.TimeControlStore;

/**
 * Setup of a game against the computer: the side the player takes (White moves first), the
 * computer's strength, and the time control.
 */
public class OnePlayerGameScreen extends GameSettingsScreen {
  /**
   * Kept in the same order as the names in difficultySelect, so a selected index is also a
   * position in this list.
   */
  public final List<AIDifficulty> difficulties;
  public final SelectBox<String> sideSelect;
  public final SelectBox<String> difficultySelect;

  public OnePlayerGameScreen(GameConfig context,
      WidgetFactory uiFactory,
      TimeControlStore timeControls,
      Game game,
      DifficultyLevels billing,
      NavigationHost handler,
      Dimensions size) {
    super(context, uiFactory, timeControls, game, PlayMode.ONE_PLAYER, handler, size);
    this.difficulties = billing.difficulties;
    this.sideSelect = new SelectBox<>(uiFactory.selectBoxStyle);
    // The order matters: "White" at index 0 stands for GameSide.FIRST and "Black" at index 1 for
    // GameSide.SECOND, as applySettings and createSettings assume.
    sideSelect.setItems(context.getString("board_common", "White"), context.getString("board_common", "Black"));
    this.difficultySelect = new SelectBox<>(uiFactory.selectBoxStyle);
    Array<String> names = new Array<>();
    // Names are added in list order, so that the select box and the list line up index for index.
    for (AIDifficulty difficulty : difficulties) {
      names.add(difficulty.getStarDescription());
    }
    difficultySelect.setItems(names);
    // Runs only after both select boxes exist and are filled.
    relayout(size);
  }

  @Override
  public List<Actor[]> getOptionRows() {
    // The base screen's rows come first, so Side and Level are shown after the common options.
    List<Actor[]> rows = super.getOptionRows();
    rows.add(new Actor[] {uiFactory.createLabel(context.getString("board_common", "Side")), sideSelect});
    rows.add(new Actor[] {uiFactory.createLabel(context.getString("board_common", "Level")), difficultySelect});
    return rows;
  }

  @Override
  public void applySettings(TwoPlayerBoardGameSettings settings) {
    // Any side other than SECOND, including the first side, selects index 0 (White).
    sideSelect.setSelectedIndex(settings.getHumanSide() == GameSide.SECOND ? 1 : 0);
    // indexOf gives -1 for a difficulty that is not in the list, and max clamps that to 0. A saved
    // level that is no longer offered therefore falls back to the first level.
    difficultySelect.setSelectedIndex(Math.max(0, difficulties.indexOf(settings.getDifficulty())));
    timeControlSelect.setSelectedIndex(indexOfTimeConstraints(timeControlOptions, settings.getTimeConstraints()));
    applyCommonSettings(settings);
  }

  @Override
  public TwoPlayerBoardGameSettings createSettings() {
    GameSide side = sideSelect.getSelectedIndex() == 1 ? GameSide.SECOND : GameSide.FIRST;
    // Reverses the mapping above: the selected position is used directly as the list index.
    AIDifficulty difficulty = difficulties.get(difficultySelect.getSelectedIndex());
    return withCommonOptions(TwoPlayerBoardGameSettings.onePlayer(side, difficulty, getGameOptions()));
  }

  @Override
  public String getTitle() {
    return context.getString("board_common", "One Player");
  }

  @Override
  public String getScreenName() {
    return "New 1 Player Game";
  }

  @Override
  public boolean isSinglePlayer() {
    return true;
  }

  @Override
  public boolean isTwoPlayer() {
    return false;
  }

  @Override
  public boolean isAiEnabled() {
    return true;
  }

  @Override
  public boolean isModal() {
    return false;
  }

  @Override
  public void onShow() {
  }
}
