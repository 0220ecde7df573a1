/*
 * Supplies a ProfilePageFactory to an injector. It holds the twelve providers that ProfilePage
 * takes as @Provided parameters and, on each get(), hands all of them to a new factory. No
 * provider is called here, so dependencies are resolved only when the factory's create builds a
 * page. The constructor stores its arguments without null checks; ProfilePageFactory's constructor
 * checks them when get() runs, so a null provider surfaces then as a NullPointerException.
 */
package app.menu;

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

public final class ProfilePageFactoryProvider implements Provider<ProfilePageFactory> {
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

  public ProfilePageFactoryProvider(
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
    this.contextProvider = contextProvider;
    this.uiBuilderProvider = uiBuilderProvider;
    this.hostProvider = hostProvider;
    this.platformProvider = platformProvider;
    this.eventBusProvider = eventBusProvider;
    this.levelsProvider = levelsProvider;
    this.callbacksProvider = callbacksProvider;
    this.featureFlagsProvider = featureFlagsProvider;
    this.modeProvider = modeProvider;
    this.playerRegistryProvider = playerRegistryProvider;
    this.scaleProvider = scaleProvider;
    this.assetsProvider = assetsProvider;
  }

  @Override
  public ProfilePageFactory get() {
			// Arguments pass in the factory constructor's order. levelsProvider and scaleProvider
			// share the type Provider<ProgressScale>, so swapping them would still compile.
			return new ProfilePageFactory(contextProvider, uiBuilderProvider,
					hostProvider, platformProvider, eventBusProvider, levelsProvider, callbacksProvider,
					featureFlagsProvider, modeProvider, playerRegistryProvider, scaleProvider, assetsProvider);
		}
}
