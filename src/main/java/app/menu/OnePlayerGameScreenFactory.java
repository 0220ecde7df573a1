/*
 * Holds five providers, each checked for null when the factory is built. The stored names are used
 * as they stand.
 */
package app.menu;

import app.widgets.WidgetFactory;

import ai.DifficultyLevels;

import config.GameConfig;

import game.catalog.Game;

import javax.inject.Provider;

import timecontrol.TimeControlStore;

/**
 * Holds one provider for each provided argument of OnePlayerGameScreen.
 */
public final class OnePlayerGameScreenFactory {
  public final Provider<GameConfig> boardProvider;
  public final Provider<WidgetFactory> resourcesProvider;
  public final Provider<TimeControlStore> settingsProvider;
  public final Provider<Game> rulesProvider;
  public final Provider<DifficultyLevels> ruleSetProvider;

  public OnePlayerGameScreenFactory(Provider<GameConfig> boardProvider,
      Provider<WidgetFactory> resourcesProvider,
      Provider<TimeControlStore> settingsProvider,
      Provider<Game> rulesProvider,
      Provider<DifficultyLevels> ruleSetProvider) {
    // Each check passes the argument's 1-based position. A null therefore fails at construction,
    // and the message names which argument it was; for example, a null third provider reports
    // index 3.
    this.boardProvider = checkArgumentNotNull(boardProvider, 1);
    this.resourcesProvider = checkArgumentNotNull(resourcesProvider, 2);
    this.settingsProvider = checkArgumentNotNull(settingsProvider, 3);
    this.rulesProvider = checkArgumentNotNull(rulesProvider, 4);
    this.ruleSetProvider = checkArgumentNotNull(ruleSetProvider, 5);
  }

  /**
   * Returns its argument unchanged, so the check can be used inline in an assignment.
   */
  public static <T> T checkArgumentNotNull(T value, int index) {
    if (value == null) {
      throw new NullPointerException(
          "@AutoFactory method argument is null but is not marked @Nullable. Argument index: " + index);
    }
    return value;
  }
}
