package app.menu;

import app.events.Event;
import app.events.EventDispatcher;
import app.widgets.WidgetFactory;
import chess.promo.Assets;
import chess.promo.Toggle;
import features.FeatureConfig;

/**
 * Eleven providers for ThemeChooserScreen's injected arguments, in its constructor order. None may
 * be null.
 */
public final class ThemeChooserProviders {
  public final qe.a_2<WidgetFactory> uiFactory;

  public final qe.a_2<EventDispatcher<Event>> eventBus;

  public final qe.a_2<ThemeChooser> chooserFactory;

  public final qe.a_2<SessionCallbacks> balanceSource;

  public final qe.a_2<Assets> settingsStore;

  public final qe.a_2<Toggle> profileStore;

  public final qe.a_2<BoardPieceSetList> themeCatalog;

  public final qe.a_2<ThemeSelectionScreen> themeListFactory;

  public final qe.a_2<SkinSelectionScreen> skinList;

  public final qe.a_2<ThemeSource> themeSource;

  public final qe.a_2<FeatureConfig> config;

  public ThemeChooserProviders(
      qe.a_2<WidgetFactory> uiFactory,
      qe.a_2<EventDispatcher<Event>> eventBus,
      qe.a_2<ThemeChooser> chooserFactory,
      qe.a_2<SessionCallbacks> balanceSource,
      qe.a_2<Assets> settingsStore,
      qe.a_2<Toggle> profileStore,
      qe.a_2<BoardPieceSetList> themeCatalog,
      qe.a_2<ThemeSelectionScreen> themeListFactory,
      qe.a_2<SkinSelectionScreen> skinList,
      qe.a_2<ThemeSource> themeSource,
      qe.a_2<FeatureConfig> config) {
    // Indexes follow parameter order, so a new parameter means renumbering the ones after it.
    this.uiFactory = requireArgument(uiFactory, 1);
    this.eventBus = requireArgument(eventBus, 2);
    this.chooserFactory = requireArgument(chooserFactory, 3);
    this.balanceSource = requireArgument(balanceSource, 4);
    this.settingsStore = requireArgument(settingsStore, 5);
    this.profileStore = requireArgument(profileStore, 6);
    this.themeCatalog = requireArgument(themeCatalog, 7);
    this.themeListFactory = requireArgument(themeListFactory, 8);
    this.skinList = requireArgument(skinList, 9);
    this.themeSource = requireArgument(themeSource, 10);
    this.config = requireArgument(config, 11);
  }

  /**
   * Throws NullPointerException with the 1-based position, for example 11 for a null config
   * provider. Otherwise value is returned.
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
