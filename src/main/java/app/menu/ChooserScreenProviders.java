/*
 * Builds TwoPlayerSettingsScreen instances from five held Providers plus a NavigationHost and
 * Dimensions supplied by the caller. The Providers are null-checked once in the constructor. On
 * every create call, each Provider's value and both caller arguments are null-checked again,
 * numbered 1 to 7 in constructor order, before the screen is built.
 */
package app.menu;

import navigation.NavigationHost;
import geometry.Dimensions;

import javax.inject.Provider;
import app.widgets.WidgetFactory;
import config.GameConfig;
import game.catalog.Game;
import launcher.PlayMode;
import timecontrol.TimeControlStore;
import app.util.TextFormat;

public final class ChooserScreenProviders {
  public final Provider<GameConfig> context;

  public final Provider<WidgetFactory> uiFactory;

  public final Provider<TimeControlStore> timeControls;

  public final Provider<Game> game;

  public final Provider<PlayMode> playMode;

  public ChooserScreenProviders(
      Provider<GameConfig> context,
      Provider<WidgetFactory> uiFactory,
      Provider<TimeControlStore> timeControls,
      Provider<Game> game,
      Provider<PlayMode> playMode) {
    this.context = requireArgument(context, 1);
    this.uiFactory = requireArgument(uiFactory, 2);
    this.timeControls = requireArgument(timeControls, 3);
    this.game = requireArgument(game, 4);
    this.playMode = requireArgument(playMode, 5);
  }

  /**
   * Throws NullPointerException with the 1-based argument index, for example 3 for a null timeControls.
   */
  public static <T> T requireArgument(T value, int index) {
    if (value == null) {
      throw new NullPointerException(
          TextFormat.concat(
              "@AutoFactory method argument is null but is not marked @Nullable. Argument index: ",
              index));
    }
    return value;
  }

  /**
   * The five Provider values are checked as arguments 1 to 5, and handler and size as 6 and 7;
   * this order has to match the TwoPlayerSettingsScreen constructor.
   */
  public TwoPlayerSettingsScreen create(NavigationHost handler, Dimensions size) {
    return new TwoPlayerSettingsScreen(
        requireArgument(context.get(), 1),
        requireArgument(uiFactory.get(), 2),
        requireArgument(timeControls.get(), 3),
        requireArgument(game.get(), 4),
        requireArgument(playMode.get(), 5),
        requireArgument(handler, 6),
        requireArgument(size, 7));
  }
}
