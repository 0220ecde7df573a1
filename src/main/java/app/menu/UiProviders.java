/*
 * Builds OnlineMenuScreen instances from GameConfig and WidgetFactory Providers plus the caller's
 * NavigationHost and Dimensions. Each Provider is null-checked at construction, and each value and
 * argument is checked on every create call, numbered 1 to 4.
 */
package app.menu;

import navigation.NavigationHost;
import geometry.Dimensions;

import javax.inject.Provider;
import app.widgets.WidgetFactory;
import config.GameConfig;
import app.util.TextFormat;

public final class UiProviders {
  public final Provider<GameConfig> context;

  public final Provider<WidgetFactory> uiFactory;

  public UiProviders(Provider<GameConfig> context, Provider<WidgetFactory> uiFactory) {
    this.context = requireArgument(context, 1);
    this.uiFactory = requireArgument(uiFactory, 2);
  }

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
   * Indexes 3 and 4 report a null gameSession or size; 1 and 2 report a Provider that returned
   * null.
   */
  public OnlineMenuScreen create(NavigationHost gameSession, Dimensions size) {
    return new OnlineMenuScreen(
        requireArgument(context.get(), 1),
        requireArgument(uiFactory.get(), 2),
        requireArgument(gameSession, 3),
        requireArgument(size, 4));
  }
}
