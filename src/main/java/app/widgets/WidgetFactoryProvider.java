/*
 * Creates WidgetFactory instances from twelve injected providers, one for each WidgetFactory
 * constructor argument. The providers are only stored at construction and resolved inside get.
 * Every get resolves all twelve again and builds a new factory, and each new factory subscribes
 * its own two handlers to the signal bus in its constructor. Building two factories through this
 * provider therefore gives two independent sets of shared styles and subscriptions.
 */
package app.widgets;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.scenes.scene2d.Stage;

import config.GameConfig;

import controls.DependencyProvider;

import app.events.Event;
import app.events.EventDispatcher;
import app.events.Signal;

import handles.ActorHandle.ActorHandleFactory;

import javax.inject.Provider;

import logging.LogWriterFactory;

import app.observable.Observable;

import chess.promo.Assets;
import chess.promo.Toggle;

import theme.Theme;

public final class WidgetFactoryProvider implements Provider {

  public final Provider<LogWriterFactory> loggerFactory;

  public final Provider<GameConfig> fontsProvider;

  public final Provider<AssetManager> assetsProvider;

  public final Provider<EventDispatcher<Event>> stateBusProvider;

  public final Provider<Assets> settingsProvider;

  public final Provider<EventDispatcher<Signal>> eventBusProvider;

  public final Provider<ValueProvider> intProvider;

  public final Provider<Theme> themeProvider;

  public final Provider<DependencyProvider> dependenciesProvider;

  public final Provider<Toggle> prefsProvider;

  public final Provider<ActorHandleFactory> handleFactoryProvider;

  public final Provider<Observable<Stage>> stageHolderProvider;

  /**
   * Stores the providers only; nothing is resolved until get, so dependency lookup is lazy.
   */
  public WidgetFactoryProvider(final Provider<LogWriterFactory> loggerFactory,
      final Provider<GameConfig> fontsProvider,
      final Provider<AssetManager> assetsProvider,
      final Provider<EventDispatcher<Event>> stateBusProvider,
      final Provider<Assets> settingsProvider,
      final Provider<EventDispatcher<Signal>> eventBusProvider,
      final Provider<ValueProvider> intProvider,
      final Provider<Theme> themeProvider,
      final Provider<DependencyProvider> dependenciesProvider,
      final Provider<Toggle> prefsProvider,
      final Provider<ActorHandleFactory> handleFactoryProvider,
      final Provider<Observable<Stage>> stageHolderProvider) {
    this.loggerFactory = loggerFactory;
    this.fontsProvider = fontsProvider;
    this.assetsProvider = assetsProvider;
    this.stateBusProvider = stateBusProvider;
    this.settingsProvider = settingsProvider;
    this.eventBusProvider = eventBusProvider;
    this.intProvider = intProvider;
    this.themeProvider = themeProvider;
    this.dependenciesProvider = dependenciesProvider;
    this.prefsProvider = prefsProvider;
    this.handleFactoryProvider = handleFactoryProvider;
    this.stageHolderProvider = stageHolderProvider;
  }

  @Override
  public Object get() {
    // The values are resolved in constructor-argument order, one get per provider per factory.
    final LogWriterFactory logger = this.loggerFactory.get();
    final GameConfig fonts = this.fontsProvider.get();
    final AssetManager assets = this.assetsProvider.get();
    final EventDispatcher<Event> stateBus = this.stateBusProvider.get();
    final Assets settings = this.settingsProvider.get();
    final EventDispatcher<Signal> eventBus = this.eventBusProvider.get();
    // The factory keeps this resolved ValueProvider instance, not the Provider, so later changes
    // to the provider's bindings do not reach an existing factory.
    final ValueProvider intProvider = this.intProvider.get();
    final Theme theme = this.themeProvider.get();
    final DependencyProvider dependencies = this.dependenciesProvider.get();
    // The toggle is passed to the factory only to decide the compact flag in its constructor; the
    // factory does not keep it.
    final Toggle prefs = this.prefsProvider.get();
    final ActorHandleFactory handleFactory = this.handleFactoryProvider.get();
    final Observable<Stage> stageHolder = this.stageHolderProvider.get();
    // The argument order must match the WidgetFactory constructor, with settings between the state
    // bus and the signal bus.
    return new WidgetFactory(logger,
        fonts,
        assets,
        stateBus,
        settings,
        eventBus,
        intProvider,
        theme,
        dependencies,
        prefs,
        handleFactory,
        stageHolder);
  }
}
