/*
 * Builds PlayerAvatarChooser instances from six held Providers, for widgets, events, the screen
 * registry, session callbacks and the two stores, plus the caller's NavigationHost and Dimensions.
 * Null checks run twice: once on each Provider at construction, and once on each value on every
 * create call. The index in the exception message names the failing argument position.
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
import app.util.TextFormat;

public final class GameScreenProviders {
  public final Provider<WidgetFactory> uiFactory;

  public final Provider<EventDispatcher<Event>> eventBus;

  public final Provider<ScreenRegistry> screenRegistry;

  public final Provider<SessionCallbacks> balanceSource;

  public final Provider<Assets> settingsStore;

  public final Provider<Toggle> profileStore;

  public GameScreenProviders(
      Provider<WidgetFactory> uiFactory,
      Provider<EventDispatcher<Event>> eventBus,
      Provider<ScreenRegistry> screenRegistry,
      Provider<SessionCallbacks> balanceSource,
      Provider<Assets> settingsStore,
      Provider<Toggle> profileStore) {
    this.uiFactory = requireArgument(uiFactory, 1);
    this.eventBus = requireArgument(eventBus, 2);
    this.screenRegistry = requireArgument(screenRegistry, 3);
    this.balanceSource = requireArgument(balanceSource, 4);
    this.settingsStore = requireArgument(settingsStore, 5);
    this.profileStore = requireArgument(profileStore, 6);
  }

  /**
   * Throws NullPointerException with the 1-based argument index, for example 3 for a null
   * screenRegistry. Otherwise value is returned unchanged.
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
   * Argument order has to match the PlayerAvatarChooser constructor. Indexes 7 and 8 belong to the
   * handler and size that the caller supplies, and a null among the Provider values is reported as
   * 1 to 6.
   */
  public PlayerAvatarChooser create(NavigationHost handler, Dimensions size) {
    return new PlayerAvatarChooser(
        requireArgument(uiFactory.get(), 1),
        requireArgument(eventBus.get(), 2),
        requireArgument(screenRegistry.get(), 3),
        requireArgument(balanceSource.get(), 4),
        requireArgument(settingsStore.get(), 5),
        requireArgument(profileStore.get(), 6),
        requireArgument(handler, 7),
        requireArgument(size, 8));
  }
}
