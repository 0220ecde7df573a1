/*
 * Keeps a javax.inject Provider for each ReviewScreen argument that injection can supply; the
 * host, world size and board have none and must come from whoever builds the screen. The
 * constructor only stores the providers, so no argument is created until a provider's get is
 * called.
 */
package app.review;

import app.board.Board;
import app.events.Event;
import app.events.EventDispatcher;
import app.menu.BoardThemes;
import app.menu.GameScreen.LayoutStrategy;
import app.menu.IntRange;
import app.menu.PieceThemes;
import app.widgets.WidgetFactory;
import com.rensalix.serializable.tile.Dimension;
import javax.inject.Provider;
import logging.LogWriterFactory;

/**
 * ReviewScreen's factory: the providers of its provided arguments, which the navigator reads, and
 * the factory's null check.
 */
public final class ReviewScreenFactory {
  public final Provider<LogWriterFactory> loggerFactoryProvider;
  public final Provider<WidgetFactory> uiFactoryProvider;
  public final Provider<EventDispatcher<Event>> eventBusProvider;
  public final Provider<Dimension> dimensionProvider;
  public final Provider<Board.BoardSize> boardStyleProvider;
  /**
   * ReviewScreen.Options has no members, so this provider's value carries no settings of its own.
   */
  public final Provider<ReviewScreen.Options> optionsProvider;
  public final Provider<LayoutStrategy> screenStyleProvider;
  public final Provider<IntRange> boardColorsProvider;
  public final Provider<ReviewControls> controlsProvider;
  public final Provider<BoardThemes> boardThemesProvider;
  public final Provider<PieceThemes> pieceThemesProvider;

  public ReviewScreenFactory(Provider<LogWriterFactory> loggerFactoryProvider, Provider<WidgetFactory> uiFactoryProvider,
      Provider<EventDispatcher<Event>> eventBusProvider, Provider<Dimension> dimensionProvider,
      Provider<Board.BoardSize> boardStyleProvider, Provider<ReviewScreen.Options> optionsProvider,
      Provider<LayoutStrategy> screenStyleProvider, Provider<IntRange> boardColorsProvider,
      Provider<ReviewControls> controlsProvider, Provider<BoardThemes> boardThemesProvider,
      Provider<PieceThemes> pieceThemesProvider) {
    // The providers are stored without null checks; a null one only shows up when it is read.
    this.loggerFactoryProvider = loggerFactoryProvider;
    this.uiFactoryProvider = uiFactoryProvider;
    this.eventBusProvider = eventBusProvider;
    this.dimensionProvider = dimensionProvider;
    this.boardStyleProvider = boardStyleProvider;
    this.optionsProvider = optionsProvider;
    this.screenStyleProvider = screenStyleProvider;
    this.boardColorsProvider = boardColorsProvider;
    this.controlsProvider = controlsProvider;
    this.boardThemesProvider = boardThemesProvider;
    this.pieceThemesProvider = pieceThemesProvider;
  }

  /**
   * Returns the reference unchanged so the check can wrap an argument inline; a null throws
   * NullPointerException whose message ends with the given index, for example "Argument index: 3"
   * for index 3.
   */
  public static <T> T checkNotNull(T reference, int argumentIndex) {
    if (reference == null) {
      throw new NullPointerException(
          "@AutoFactory method argument is null but is not marked @Nullable. Argument index: " + argumentIndex);
    }
    return reference;
  }
}
