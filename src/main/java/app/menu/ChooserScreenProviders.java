package app.menu;

import navigation.NavigationHost;
import geometry.Dimensions;

import javax.inject.Provider;
import app.widgets.WidgetFactory;
import config.GameConfig;
import game.catalog.Game;
import launcher.PlayMode;
import timecontrol.TimeControlStore;

/**
 * Providers for the settings screens' injected arguments. A null provider fails at construction.
 */
public final class ChooserScreenProviders {
  public final Provider<GameConfig> gameContext;

  public final Provider<WidgetFactory> uiFactory;

  public final Provider<TimeControlStore> tcStore;

  public final Provider<Game> assetStore;

  public final Provider<PlayMode> audioFactory;

  public ChooserScreenProviders(
      Provider<GameConfig> gameContext,
      Provider<WidgetFactory> uiFactory,
      Provider<TimeControlStore> tcStore,
      Provider<Game> assetStore,
      Provider<PlayMode> audioFactory) {
    this.gameContext = requireArgument(gameContext, 1);
    this.uiFactory = requireArgument(uiFactory, 2);
    this.tcStore = requireArgument(tcStore, 3);
    this.assetStore = requireArgument(assetStore, 4);
    this.audioFactory = requireArgument(audioFactory, 5);
  }

  /**
   * Throws NullPointerException with the 1-based argument index, for example 3 for a null tcStore.
   */
  public static <T> T requireArgument(T value, int index) {
    if (value == null) {
      throw new NullPointerException(
          android.support.v4.media.a_2.e(
              "@AutoFactory method argument is null but is not marked @Nullable. Argument index: ",
              index));
    }
    return value;
  }

  public TwoPlayerSettingsScreen create(NavigationHost gameSession, Dimensions size) {
    return new TwoPlayerSettingsScreen(
        requireArgument(gameContext.get(), 1),
        requireArgument(uiFactory.get(), 2),
        requireArgument(tcStore.get(), 3),
        requireArgument(assetStore.get(), 4),
        requireArgument(audioFactory.get(), 5),
        requireArgument(gameSession, 6),
        requireArgument(size, 7));
  }
}
