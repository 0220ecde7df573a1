/*
 * Builds ChooserScreen instances for the background option. The six dependency providers are
 * checked once at construction. Each create() call then takes a fresh value from every provider,
 * checks it, and adds the fixed title and the caller's host and size. Any null raises
 * NullPointerException with the argument's 1-based index: 1 to 6 for the provided values, 7 and 8
 * for handler and size.
 */
package app.menu;

import navigation.NavigationHost;

import app.events.Event;
import app.events.EventDispatcher;
import app.widgets.WidgetFactory;

import chess.promo.Assets;
import chess.promo.Toggle;

import geometry.Dimensions;

import javax.inject.Provider;

/**
 * Holds one provider for each provided argument of the background chooser, a ChooserScreen over ThemeChooser.
 */
public final class BackgroundChooserFactory {
  public final Provider<WidgetFactory> uiFactoryProvider;
  public final Provider<EventDispatcher<Event>> eventBusProvider;
  public final Provider<ThemeChooser> chooserProvider;
  /**
   * Its value becomes the screen's balanceSource argument.
   */
  public final Provider<SessionCallbacks> walletProvider;
  public final Provider<Assets> assetsProvider;
  public final Provider<Toggle> toggleProvider;

  public BackgroundChooserFactory(Provider<WidgetFactory> uiFactoryProvider,
      Provider<EventDispatcher<Event>> eventBusProvider,
      Provider<ThemeChooser> chooserProvider,
      Provider<SessionCallbacks> walletProvider,
      Provider<Assets> assetsProvider,
      Provider<Toggle> toggleProvider) {
    this.uiFactoryProvider = checkNotNull(uiFactoryProvider, 1);
    this.eventBusProvider = checkNotNull(eventBusProvider, 2);
    this.chooserProvider = checkNotNull(chooserProvider, 3);
    this.walletProvider = checkNotNull(walletProvider, 4);
    this.assetsProvider = checkNotNull(assetsProvider, 5);
    this.toggleProvider = checkNotNull(toggleProvider, 6);
  }

  /**
   * Every call asks each provider again, and nothing is cached here, so each screen gets whatever
   * the providers hand out at that moment.
   */
  public ChooserScreen create(NavigationHost handler, Dimensions size) {
    return new ChooserScreen(
        checkNotNull(uiFactoryProvider.get(), 1),
        checkNotNull(eventBusProvider.get(), 2),
        checkNotNull(chooserProvider.get(), 3),
        checkNotNull(walletProvider.get(), 4),
        checkNotNull(assetsProvider.get(), 5),
        checkNotNull(toggleProvider.get(), 6),
        "Background Chooser",
        checkNotNull(handler, 7),
        checkNotNull(size, 8));
  }

  /**
   * Returns value unchanged so the check can sit inside argument lists; index only shapes the
   * message, so a null size reports "Argument index: 8".
   */
  public static <T> T checkNotNull(T value, int index) {
    if (value == null) {
      throw new NullPointerException(
          "@AutoFactory method argument is null but is not marked @Nullable. Argument index: " + index);
    }
    return value;
  }
}
