/*
 * Builds ProfilePage instances. Twelve injected providers are checked for null once, at
 * construction. create then calls get() on each provider, adds the two arguments the caller
 * supplies, and checks all fourteen before calling the ProfilePage constructor. Argument indexes 1
 * to 14 in the error message follow that constructor's parameter order.
 */
package app.menu;

import navigation.NavigationHost;
import geometry.Dimensions;

import com.badlogic.gdx.assets.AssetManager;

import app.events.Event;
import app.events.EventDispatcher;
import app.widgets.WidgetFactory;
import chess.promo.Assets;
import platform.AppContext;
import javax.inject.Provider;
import launcher.PlayMode;
import logging.LogWriterFactory;
import progress.ProgressScale;
import scores.ScoreStore;
import app.util.TextFormat;

public final class ProfilePageFactory {
  public final Provider<LogWriterFactory> contextProvider;
  public final Provider<WidgetFactory> uiBuilderProvider;
  public final Provider<ScoreStore> hostProvider;
  public final Provider<Assets> platformProvider;
  public final Provider<EventDispatcher<Event>> eventBusProvider;
  public final Provider<ProgressScale> levelsProvider;
  public final Provider<SessionCallbacks> callbacksProvider;
  public final Provider<AppContext> featureFlagsProvider;
  public final Provider<PlayMode> modeProvider;
  public final Provider<ScreenRegistry> playerRegistryProvider;
  public final Provider<ProgressScale> scaleProvider;
  public final Provider<AssetManager> assetsProvider;

  public ProfilePageFactory(
      Provider<LogWriterFactory> contextProvider,
      Provider<WidgetFactory> uiBuilderProvider,
      Provider<ScoreStore> hostProvider,
      Provider<Assets> platformProvider,
      Provider<EventDispatcher<Event>> eventBusProvider,
      Provider<ProgressScale> levelsProvider,
      Provider<SessionCallbacks> callbacksProvider,
      Provider<AppContext> featureFlagsProvider,
      Provider<PlayMode> modeProvider,
      Provider<ScreenRegistry> playerRegistryProvider,
      Provider<ProgressScale> scaleProvider,
      Provider<AssetManager> assetsProvider) {
    // Indexes 1 to 12 match the order of both this constructor and the first twelve checks in
    // create.
    this.contextProvider = checkNotNull(contextProvider, 1);
    this.uiBuilderProvider = checkNotNull(uiBuilderProvider, 2);
    this.hostProvider = checkNotNull(hostProvider, 3);
    this.platformProvider = checkNotNull(platformProvider, 4);
    this.eventBusProvider = checkNotNull(eventBusProvider, 5);
    this.levelsProvider = checkNotNull(levelsProvider, 6);
    this.callbacksProvider = checkNotNull(callbacksProvider, 7);
    this.featureFlagsProvider = checkNotNull(featureFlagsProvider, 8);
    this.modeProvider = checkNotNull(modeProvider, 9);
    this.playerRegistryProvider = checkNotNull(playerRegistryProvider, 10);
    this.scaleProvider = checkNotNull(scaleProvider, 11);
    this.assetsProvider = checkNotNull(assetsProvider, 12);
  }

  /**
   * Returns reference unchanged when it is non-null; otherwise throws NullPointerException whose
   * message ends with index, so a null listener in create reports 13.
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
   * Every create call asks each provider again, so whether pages share a WidgetFactory, ScoreStore
   * and so on depends on how those providers are bound. Arguments are evaluated left to right, so
   * a provider that throws or returns null stops the later ones from being called.
   */
  public ProfilePage create(NavigationHost listener, Dimensions info) {
    // listener and info are indexes 13 and 14 and pass straight through as the page's navigation
    // host and starting dimensions.
    return new ProfilePage(
        checkNotNull(contextProvider.get(), 1),
        checkNotNull(uiBuilderProvider.get(), 2),
        checkNotNull(hostProvider.get(), 3),
        checkNotNull(platformProvider.get(), 4),
        checkNotNull(eventBusProvider.get(), 5),
        checkNotNull(levelsProvider.get(), 6),
        checkNotNull(callbacksProvider.get(), 7),
        checkNotNull(featureFlagsProvider.get(), 8),
        checkNotNull(modeProvider.get(), 9),
        checkNotNull(playerRegistryProvider.get(), 10),
        checkNotNull(scaleProvider.get(), 11),
        checkNotNull(assetsProvider.get(), 12),
        checkNotNull(listener, 13),
        checkNotNull(info, 14));
  }
}
