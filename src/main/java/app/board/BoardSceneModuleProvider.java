/*
 * Stores fourteen injected providers and, on each get, passes all of them to a new
 * BoardSceneModule, whose constructor null-checks each one by position. This class checks nothing
 * itself, so a null given to its constructor only surfaces as an exception when get runs. The
 * module keeps the same providers under shorter field names, such as loggerProvider becoming
 * logger.
 */
package app.board;

import com.badlogic.gdx.assets.AssetManager;

import navigation.NavigationHost;
import app.events.Event;
import app.events.EventDispatcher;
import app.menu.ScreenRegistry;
import app.observable.Observable;
import app.widgets.WidgetFactory;
import config.GameConfig;
import javax.inject.Provider;
import logging.LogWriterFactory;
import scores.StarRules;
import sides.SideNames;

/**
 * Creates a new BoardSceneModule on every get and passes the providers themselves rather than
 * their values, so resolution is left to the module's users.
 */
public final class BoardSceneModuleProvider implements Provider {

  /**
   * Fields are declared in the same order as both constructors' parameters, which get depends on
   * because it passes them by position.
   */
  public final Provider< LogWriterFactory > loggerProvider;

  public final Provider< SideNames > stageFactoryProvider;

  public final Provider< AssetManager > assetsProvider;

  public final Provider< GameConfig > soundsProvider;

  public final Provider< WidgetFactory > colorSchemeProvider;

  public final Provider< ThemeProvider > settingsProvider;

  public final Provider< SeatSwitch > pathMapProvider;

  public final Provider< BoardLayer > layerProvider;

  public final Provider< Level > levelProvider;

  public final Provider< Observable<NavigationHost> > stateHolderProvider;

  /**
   * This provider becomes the module's cellTextures field and supplies the EventDispatcher of
   * events.
   */
  public final Provider< EventDispatcher<Event> > cellTexturesProvider;

  public final Provider< SettingsStore > timerProvider;

  public final Provider< ScreenRegistry > rendererProvider;

  public final Provider< StarRules > scoreboardProvider;

  /**
   * Assigns each argument as given. A null is stored without complaint and only makes get throw
   * later.
   */
  public BoardSceneModuleProvider(
      Provider< LogWriterFactory > loggerProvider,
      Provider< SideNames > stageFactoryProvider,
      Provider< AssetManager > assetsProvider,
      Provider< GameConfig > soundsProvider,
      Provider< WidgetFactory > colorSchemeProvider,
      Provider< ThemeProvider > settingsProvider,
      Provider< SeatSwitch > pathMapProvider,
      Provider< BoardLayer > layerProvider,
      Provider< Level > levelProvider,
      Provider< Observable<NavigationHost> > stateHolderProvider,
      Provider< EventDispatcher<Event> > cellTexturesProvider,
      Provider< SettingsStore > timerProvider,
      Provider< ScreenRegistry > rendererProvider,
      Provider< StarRules > scoreboardProvider) {
    // The provider object itself is stored, so no provider's get is called while this is built or
    // while the module is built.
    this.loggerProvider = loggerProvider;
    this.stageFactoryProvider = stageFactoryProvider;
    this.assetsProvider = assetsProvider;
    this.soundsProvider = soundsProvider;
    this.colorSchemeProvider = colorSchemeProvider;
    this.settingsProvider = settingsProvider;
    this.pathMapProvider = pathMapProvider;
    this.layerProvider = layerProvider;
    this.levelProvider = levelProvider;
    this.stateHolderProvider = stateHolderProvider;
    this.cellTexturesProvider = cellTexturesProvider;
    this.timerProvider = timerProvider;
    this.rendererProvider = rendererProvider;
    this.scoreboardProvider = scoreboardProvider;
  }

  /**
   * The raw Provider type makes this return Object, so callers must cast it to BoardSceneModule.
   */
  @Override
  public Object get() {
    // Arguments follow constructor order; a null provider makes the module constructor throw with
    // its index counted from 1, e.g. 11 for cellTexturesProvider.
    return new BoardSceneModule(
        loggerProvider,
        stageFactoryProvider,
        assetsProvider,
        soundsProvider,
        colorSchemeProvider,
        settingsProvider,
        pathMapProvider,
        layerProvider,
        levelProvider,
        stateHolderProvider,
        cellTexturesProvider,
        timerProvider,
        rendererProvider,
        scoreboardProvider);
  }
}
