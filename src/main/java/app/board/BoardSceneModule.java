/*
 * Holds fourteen Provider dependencies for board scenes and rejects a null for any of them when
 * the module is built. The providers are stored without calling get, so each dependency is
 * obtained only when a user asks for it. Each field keeps the provider from the same position in
 * the constructor.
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

public final class BoardSceneModule {

  public final Provider<LogWriterFactory>                 logger;
  public final Provider<SideNames>            stageFactory;

  public final Provider<AssetManager>            assets;
  public final Provider<GameConfig>              sounds;
  public final Provider<WidgetFactory>           colorScheme;
  public final Provider<ThemeProvider>                settings;
  public final Provider<SeatSwitch>                 pathMap;
  public final Provider<BoardLayer>              layer;
  public final Provider<Level>                   level;
  public final Provider<Observable<NavigationHost>>  stateHolder;
  public final Provider<EventDispatcher<Event>>  cellTextures;
  public final Provider<SettingsStore>                   timer;
  public final Provider<ScreenRegistry>                 renderer;
  public final Provider<StarRules>              scoreboard;

  public BoardSceneModule(Provider<LogWriterFactory> logger, Provider<SideNames> stageFactory,
      Provider<AssetManager> assets, Provider<GameConfig> sounds, Provider<WidgetFactory> colorScheme,
      Provider<ThemeProvider> settings, Provider<SeatSwitch> pathMap, Provider<BoardLayer> layer,
      Provider<Level> level, Provider<Observable<NavigationHost>> stateHolder,
      Provider<EventDispatcher<Event>> cellTextures, Provider<SettingsStore> timer,
      Provider<ScreenRegistry> renderer, Provider<StarRules> scoreboard) {
    // Indices run from 1 to 14 in parameter order. For example, an exception reporting index 6
    // points at the ThemeProvider provider stored in settings.
    this.logger = checkNotNull(logger, 1);
    this.stageFactory = checkNotNull(stageFactory, 2);
    this.assets = checkNotNull(assets, 3);
    this.sounds = checkNotNull(sounds, 4);
    this.colorScheme = checkNotNull(colorScheme, 5);
    this.settings = checkNotNull(settings, 6);
    this.pathMap = checkNotNull(pathMap, 7);
    this.layer = checkNotNull(layer, 8);
    this.level = checkNotNull(level, 9);
    this.stateHolder = checkNotNull(stateHolder, 10);
    this.cellTextures = checkNotNull(cellTextures, 11);
    this.timer = checkNotNull(timer, 12);
    this.renderer = checkNotNull(renderer, 13);
    this.scoreboard = checkNotNull(scoreboard, 14);
  }

  /**
   * Returns the reference unchanged so it can be assigned inline. On null it throws
   * NullPointerException with the index at the end of the message; a null layer provider, for
   * example, gives a message ending in 8.
   */
  public static <T> T checkNotNull(T reference, int argumentIndex) {
    if (reference == null) {
      throw new NullPointerException(
          "@AutoFactory method argument is null but is not marked @Nullable. Argument index: " + argumentIndex);
    }
    return reference;
  }

}
