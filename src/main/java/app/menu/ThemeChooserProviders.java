/*
 * Builds ThemeChooserScreen instances from eleven held Providers plus the caller's NavigationHost
 * and Dimensions. The constructor null-checks each Provider once. Each create call null-checks
 * every Provider's value and both caller arguments, numbered 1 to 13 in constructor order, and
 * passes them to the screen. Because the screen reads its catalogs and lays itself out inside its
 * constructor, these checks reject a null dependency before construction starts.
 */
package app.menu;

import navigation.NavigationHost;
import geometry.Dimensions;

import javax.inject.Provider;
import app.events.Event;
import app.events.EventDispatcher;
import app.widgets.WidgetFactory;
import chess.promo.Assets;
import chess.promo.Toggle;
import app.menu.MainMenu.ToggleFlag;
import app.util.TextFormat;

public final class ThemeChooserProviders {
  public final Provider<WidgetFactory> uiFactory;

  public final Provider<EventDispatcher<Event>> eventBus;

  public final Provider<ThemeChooser> chooser;

  public final Provider<SessionCallbacks> balanceSource;

  public final Provider<Assets> settingsStore;

  public final Provider<Toggle> profileStore;

  /**
   * Its pieceSets count decides whether the screen adds one of its top-row buttons.
   */
  public final Provider<BoardPieceSetList> themeCatalog;

  public final Provider<ThemeSelectionScreen> themeList;

  public final Provider<SkinSelectionScreen> skinList;

  public final Provider<ThemeSource> themeSource;

  public final Provider<ToggleFlag> config;

  public ThemeChooserProviders(
      Provider<WidgetFactory> uiFactory,
      Provider<EventDispatcher<Event>> eventBus,
      Provider<ThemeChooser> chooser,
      Provider<SessionCallbacks> balanceSource,
      Provider<Assets> settingsStore,
      Provider<Toggle> profileStore,
      Provider<BoardPieceSetList> themeCatalog,
      Provider<ThemeSelectionScreen> themeList,
      Provider<SkinSelectionScreen> skinList,
      Provider<ThemeSource> themeSource,
      Provider<ToggleFlag> config) {
    this.uiFactory = requireArgument(uiFactory, 1);
    this.eventBus = requireArgument(eventBus, 2);
    this.chooser = requireArgument(chooser, 3);
    this.balanceSource = requireArgument(balanceSource, 4);
    this.settingsStore = requireArgument(settingsStore, 5);
    this.profileStore = requireArgument(profileStore, 6);
    this.themeCatalog = requireArgument(themeCatalog, 7);
    this.themeList = requireArgument(themeList, 8);
    this.skinList = requireArgument(skinList, 9);
    this.themeSource = requireArgument(themeSource, 10);
    this.config = requireArgument(config, 11);
  }

  /**
   * Returns value unchanged when it is non-null. Otherwise it throws NullPointerException with the
   * index, for example 12 for a null gameSession in create.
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
   * Every call invokes get on all eleven Providers. Argument order must match the
   * ThemeChooserScreen constructor, including the ThemeSelectionScreen and SkinSelectionScreen
   * values that the screen reads for list sizes.
   */
  public ThemeChooserScreen create(NavigationHost gameSession, Dimensions size) {
    return new ThemeChooserScreen(
        requireArgument(uiFactory.get(), 1),
        requireArgument(eventBus.get(), 2),
        requireArgument(chooser.get(), 3),
        requireArgument(balanceSource.get(), 4),
        requireArgument(settingsStore.get(), 5),
        requireArgument(profileStore.get(), 6),
        requireArgument(themeCatalog.get(), 7),
        requireArgument(themeList.get(), 8),
        requireArgument(skinList.get(), 9),
        requireArgument(themeSource.get(), 10),
        requireArgument(config.get(), 11),
        requireArgument(gameSession, 12),
        requireArgument(size, 13));
  }
}
