/*
 * Builds a new OnePlayerGameScreen on each create call from the five providers held by one
 * OnePlayerGameScreenFactory. A fresh value is asked of every provider on each call, and the host
 * and layout go straight to the screen.
 */
package wiring;

import navigation.NavigationHost;
import geometry.Dimensions;
import app.menu.GameSettingsPage;
import app.menu.ItemViewFactory;
import app.menu.OnePlayerGameScreen;
import app.menu.OnePlayerGameScreenFactory;

import java.util.Objects;

public final class OnePlayerGameScreenViewFactory implements ItemViewFactory {
  public OnePlayerGameScreenViewFactory(OnePlayerGameScreenFactory factories) {

    this.factories = factories;
  }

  @Override
  public final GameSettingsPage create(NavigationHost adRewardHandler, Dimensions layout) {
    // A null factories object throws NullPointerException here, before any provider is read.
    Objects.requireNonNull(factories);
    // The five provider values are null-checked in argument order and numbered 1 to 5.
    // adRewardHandler and layout pass through unchecked.
    return new OnePlayerGameScreen(
      OnePlayerGameScreenFactory.checkArgumentNotNull(factories.boardProvider.get(), 1),
      OnePlayerGameScreenFactory.checkArgumentNotNull(factories.resourcesProvider.get(), 2),
      OnePlayerGameScreenFactory.checkArgumentNotNull(factories.settingsProvider.get(), 3),
      OnePlayerGameScreenFactory.checkArgumentNotNull(factories.rulesProvider.get(), 4),
      OnePlayerGameScreenFactory.checkArgumentNotNull(factories.ruleSetProvider.get(), 5),
      adRewardHandler,
      layout);
  }

  /**
   * Assigned once in the constructor, but the providers it holds are asked again on every create.
   */
  public final OnePlayerGameScreenFactory factories;
}
