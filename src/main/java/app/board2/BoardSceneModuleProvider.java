package app.board2;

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
import scores.Scoreboard;
import services.PathMap;
import services.Timer;
import settings.Settings;
import stages.StageFactory;

/**
 * Creates a new BoardSceneModule on every get and passes the providers themselves rather than
 * their values, so resolution is left to the module's users.
 */
public final class BoardSceneModuleProvider implements Provider {

  public final Provider< LogWriterFactory > loggerProvider;

  public final Provider< StageFactory > stageFactoryProvider;

  public final Provider< AssetManager > assetsProvider;

  public final Provider< GameConfig > soundsProvider;

  public final Provider< WidgetFactory > colorSchemeProvider;

  public final Provider< Settings > settingsProvider;

  public final Provider< PathMap > pathMapProvider;

  public final Provider< BoardLayer > layerProvider;

  public final Provider< Level > levelProvider;

  public final Provider< Observable<NavigationHost> > stateHolderProvider;

  public final Provider< EventDispatcher<Event> > cellTexturesProvider;

  public final Provider< Timer > timerProvider;

  public final Provider< ScreenRegistry > rendererProvider;

  public final Provider< Scoreboard > scoreboardProvider;

  public BoardSceneModuleProvider(
      Provider< LogWriterFactory > loggerProvider,
      Provider< StageFactory > stageFactoryProvider,
      Provider< AssetManager > assetsProvider,
      Provider< GameConfig > soundsProvider,
      Provider< WidgetFactory > colorSchemeProvider,
      Provider< Settings > settingsProvider,
      Provider< PathMap > pathMapProvider,
      Provider< BoardLayer > layerProvider,
      Provider< Level > levelProvider,
      Provider< Observable<NavigationHost> > stateHolderProvider,
      Provider< EventDispatcher<Event> > cellTexturesProvider,
      Provider< Timer > timerProvider,
      Provider< ScreenRegistry > rendererProvider,
      Provider< Scoreboard > scoreboardProvider) {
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
