package app.menu;

import app.widgets.WidgetFactory;
import config.GameConfig;
import game.catalog.Game;
import launcher.Analytics;
import timecontrol.TimeControlStore;

/**
 * Providers for the settings screens' injected arguments. A null provider fails at construction.
 */
public final class ChooserScreenProviders {
  public final qe.a_2<GameConfig> gameContext;

  public final qe.a_2<WidgetFactory> uiFactory;

  public final qe.a_2<TimeControlStore> tcStore;

  public final qe.a_2<Game> assetStore;

  public final qe.a_2<Analytics> audioFactory;

  public ChooserScreenProviders(
      qe.a_2<GameConfig> gameContext,
      qe.a_2<WidgetFactory> uiFactory,
      qe.a_2<TimeControlStore> tcStore,
      qe.a_2<Game> assetStore,
      qe.a_2<Analytics> audioFactory) {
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
}
