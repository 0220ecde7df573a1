package app.menu;

import app.menu.GameScreen.LayoutStrategy;

import app.board.Board;
import platform.AppContext;
import app.events.Event;
import app.events.EventDispatcher;
import javax.inject.Provider;
import logging.LogWriterFactory;
import app.widgets.WidgetFactory;
import chess.promo.Settings;
import chess.promo.Assets;
import chess.promo.InstallPrompt;
import com.rensalix.serializable.tile.Dimension;
import game.catalog.Database;

/**
 * Each get() creates a new ScreenDependencies from the stored providers, without resolving any of
 * them.
 */
public final class ScreenDependenciesProvider implements Provider {
  public final Provider<LogWriterFactory> loggerFactory;

  public final Provider<AppContext> skinLoader;

  public final Provider<Database> soundPlayer;

  public final Provider<WidgetFactory> settingsStore;

  public final Provider<Dimension> screenSize;

  public final Provider<Settings> tileFactory;

  public final Provider<EventDispatcher<Event>> pieceSets;

  public final Provider<Board.BoardSize> eventBus;

  public final Provider<IntRange> pieceModel;

  public final Provider<LayoutStrategy> boardLayout;

  public final Provider<FlagHolder> dialogFactory;

  public final Provider<Count> hintProvider;

  public final Provider<InstallPrompt> scoreRules;

  public final Provider<Assets> levelProvider;

  public ScreenDependenciesProvider(
      Provider<LogWriterFactory> loggerFactory,
      Provider<AppContext> skinLoader,
      Provider<Database> soundPlayer,
      Provider<WidgetFactory> settingsStore,
      Provider<Dimension> screenSize,
      Provider<Settings> tileFactory,
      Provider<EventDispatcher<Event>> pieceSets,
      Provider<Board.BoardSize> eventBus,
      Provider<IntRange> pieceModel,
      Provider<LayoutStrategy> boardLayout,
      Provider<FlagHolder> dialogFactory,
      Provider<Count> hintProvider,
      Provider<InstallPrompt> scoreRules,
      Provider<Assets> levelProvider) {
    // Stored without null checks. A null provider fails only when get() constructs
    // ScreenDependencies, which reports its 1-based argument index.
    this.loggerFactory = loggerFactory;
    this.skinLoader = skinLoader;
    this.soundPlayer = soundPlayer;
    this.settingsStore = settingsStore;
    this.screenSize = screenSize;
    this.tileFactory = tileFactory;
    this.pieceSets = pieceSets;
    this.eventBus = eventBus;
    this.pieceModel = pieceModel;
    this.boardLayout = boardLayout;
    this.dialogFactory = dialogFactory;
    this.hintProvider = hintProvider;
    this.scoreRules = scoreRules;
    this.levelProvider = levelProvider;
  }

  @Override
  public Object get() {
    // Returns Object because this Provider is raw, so callers must cast to ScreenDependencies.
    return new ScreenDependencies(loggerFactory, skinLoader, soundPlayer, settingsStore, screenSize, tileFactory, pieceSets, eventBus, pieceModel, boardLayout, dialogFactory, hintProvider, scoreRules, levelProvider);
  }
}
