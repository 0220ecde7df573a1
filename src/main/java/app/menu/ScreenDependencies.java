/*
 * Holder of fourteen injected providers for screens, built by ScreenDependenciesProvider. The
 * constructor rejects any null provider and reports its one-based position in the argument list. A
 * missing binding therefore fails when this object is built, not when the dependency is first
 * used.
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
import app.util.TextFormat;

public final class ScreenDependencies {
  /**
   * The fields keep providers rather than values, so each dependency is obtained only when a
   * caller invokes get on its provider.
   */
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

  public ScreenDependencies(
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
    // Indices run from 1 to 14 in parameter order. For example, a null settings provider throws
    // with argument index 6.
    this.loggerFactory = checkNotNull(loggerFactory, 1);
    this.appContext = checkNotNull(appContext, 2);
    this.database = checkNotNull(database, 3);
    this.widgetFactory = checkNotNull(widgetFactory, 4);
    this.boardDimension = checkNotNull(boardDimension, 5);
    this.settings = checkNotNull(settings, 6);
    this.events = checkNotNull(events, 7);
    this.boardSize = checkNotNull(boardSize, 8);
    this.range = checkNotNull(range, 9);
    this.layout = checkNotNull(layout, 10);
    this.showExtra = checkNotNull(showExtra, 11);
    this.count = checkNotNull(count, 12);
    this.installPrompt = checkNotNull(installPrompt, 13);
    this.assets = checkNotNull(assets, 14);
  }

  /**
   * Returns the argument unchanged when it is non-null. Otherwise it throws a NullPointerException
   * whose message joins the fixed text and the index through TextFormat.concat. Only the providers
   * themselves are checked here, not the values they would supply.
   */
  public static <T> T checkNotNull(T reference, int argumentIndex) {
    if (reference == null) {
      throw new NullPointerException(
          TextFormat.concat("@AutoFactory method argument is null but is not marked @Nullable. Argument index: ", argumentIndex));
    }
    return reference;
  }
}
