/*
 * Builds TutorialPage instances from five injected providers plus the caller's listener,
 * dimensions and config, and checks each of the eight for null. The constructor takes
 * assetsProvider second, which matches TutorialPage's parameter order rather than the field order.
 */
package app.menu;

import navigation.NavigationHost;
import geometry.Dimensions;

import com.badlogic.gdx.assets.AssetManager;

import app.widgets.WidgetFactory;
import chess.promo.Assets;
import javax.inject.Provider;
import logging.LogWriterFactory;
import app.util.TextFormat;

import java.util.Locale;

public final class TutorialPageFactory {
  public final Provider<LogWriterFactory> loggerFactoryProvider;
  public final Provider<WidgetFactory> uiBuilderProvider;
  public final Provider<Assets> platformProvider;
  public final Provider<AssetManager> assetsProvider;
  public final Provider<Locale> localeProvider;

  public TutorialPageFactory(
      Provider<LogWriterFactory> loggerFactoryProvider,
      Provider<AssetManager> assetsProvider,
      Provider<WidgetFactory> uiBuilderProvider,
      Provider<Assets> platformProvider,
      Provider<Locale> localeProvider) {
    this.loggerFactoryProvider = checkNotNull(loggerFactoryProvider, 1);
    this.assetsProvider = checkNotNull(assetsProvider, 2);
    this.uiBuilderProvider = checkNotNull(uiBuilderProvider, 3);
    this.platformProvider = checkNotNull(platformProvider, 4);
    this.localeProvider = checkNotNull(localeProvider, 5);
  }

  /**
   * Throws NullPointerException naming the argument index, so a null config in create reports 8;
   * otherwise returns reference as is.
   */
  public static <T> T checkNotNull(T reference, int index) {
			if (reference == null) {
				throw new NullPointerException(TextFormat.concat(
						"@AutoFactory method argument is null but is not marked @Nullable. Argument index: ",
						index));
			}
			return reference;
		}

  /**
   * Each call gets a value from every provider again, in parameter order, and checks it before the
   * next one is called.
   */
  public TutorialPage create(NavigationHost listener, Dimensions dimensions, TutorialPage.TutorialConfig config) {
    return new TutorialPage(
        checkNotNull(loggerFactoryProvider.get(), 1),
        checkNotNull(assetsProvider.get(), 2),
        checkNotNull(uiBuilderProvider.get(), 3),
        checkNotNull(platformProvider.get(), 4),
        checkNotNull(localeProvider.get(), 5),
        checkNotNull(listener, 6),
        checkNotNull(dimensions, 7),
        checkNotNull(config, 8));
  }
}
