/*
 * Raw javax.inject Provider that stores fourteen providers and passes them, in the same order, to
 * a new ScreenDependencies on each get call. It does no checking of its own. The null checks run
 * inside ScreenDependencies when get is called, not when this object is constructed.
 */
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
 * Implements the raw Provider type, so get returns Object and callers must cast the result to
 * ScreenDependencies.
 */
public final class ScreenDependenciesProvider implements Provider {
  public final Provider<LogWriterFactory> loggerFactory;

  public final Provider<AppContext> appContext;

  public final Provider<Database> database;

  public final Provider<WidgetFactory> widgetFactory;

  public final Provider<Dimension> boardDimension;

  public final Provider<Settings> settings;

  public final Provider<EventDispatcher<Event>> events;

  public final Provider<Board.BoardSize> boardSize;

  public final Provider<IntRange> range;

  public final Provider<LayoutStrategy> layout;

  public final Provider<FlagHolder> showExtra;

  public final Provider<Count> count;

  public final Provider<InstallPrompt> installPrompt;

  public final Provider<Assets> assets;

  public ScreenDependenciesProvider(
      Provider<LogWriterFactory> loggerFactory,
      Provider<AppContext> appContext,
      Provider<Database> database,
      Provider<WidgetFactory> widgetFactory,
      Provider<Dimension> boardDimension,
      Provider<Settings> settings,
      Provider<EventDispatcher<Event>> events,
      Provider<Board.BoardSize> boardSize,
      Provider<IntRange> range,
      Provider<LayoutStrategy> layout,
      Provider<FlagHolder> showExtra,
      Provider<Count> count,
      Provider<InstallPrompt> installPrompt,
      Provider<Assets> assets) {
    // Each provider is stored as given, null included. A null stored here shows up later as the
    // indexed NullPointerException from ScreenDependencies.checkNotNull.
    this.loggerFactory = loggerFactory;
    this.appContext = appContext;
    this.database = database;
    this.widgetFactory = widgetFactory;
    this.boardDimension = boardDimension;
    this.settings = settings;
    this.events = events;
    this.boardSize = boardSize;
    this.range = range;
    this.layout = layout;
    this.showExtra = showExtra;
    this.count = count;
    this.installPrompt = installPrompt;
    this.assets = assets;
  }

  @Override
  public Object get() {
    // Each call builds a fresh instance, so two get calls return distinct objects that share the
    // same provider references.
    return new ScreenDependencies(loggerFactory, appContext, database, widgetFactory, boardDimension, settings, events, boardSize, range, layout, showExtra, count, installPrompt, assets);
  }
}
