/*
 * Non-modal screen holding the mirror board, expanded to fill its space, and the last cell that
 * selectCell was given; showing it does nothing extra.
 */
package app.review;

import navigation.NavigationHost;
import app.board.Board;
import app.board.BoardScene;
import app.events.Event;
import app.events.EventDispatcher;
import app.menu.BaseScreen;
import app.menu.BoardThemes;
import app.menu.GameScreen.LayoutStrategy;
import app.menu.IntRange;
import app.menu.PieceThemes;
import app.widgets.WidgetFactory;
import com.rensalix.serializable.tile.Coordinate;
import com.rensalix.serializable.tile.Dimension;
import geometry.Dimensions;
import logging.LogWriterFactory;

/**
 * The review screen: the mirror board, on which a tapped cell is selected. The navigator builds
 * it only while the review feature is on.
 */
public class ReviewScreen extends BaseScreen {
  public final BoardScene<?, ?, ?> board;
  public Dimension dimension;
  /**
   * Null until selectCell runs; it is stored as given, with no check against the dimension.
   */
  public Coordinate selected;

  public ReviewScreen(LogWriterFactory loggerFactory, WidgetFactory uiFactory, EventDispatcher<Event> eventBus,
      Dimension dimension, Board.BoardSize boardStyle, Options options, LayoutStrategy screenStyle,
      IntRange boardColors, ReviewControls controls, BoardThemes boardThemes, PieceThemes pieceThemes,
      NavigationHost host, Dimensions worldSize, BoardScene<?, ?, ?> board) {
    // The board is both kept for readers of this screen and added to its layout as its only
    // content.
    this.board = board;
    this.dimension = dimension;
    // expand and fill let the board take all the room the screen's table gives this cell.
    add(board).expand().fill();
  }

  public void selectCell(Coordinate cell) {
    selected = cell;
  }

  @Override
  public boolean isModal() {
    return false;
  }

  @Override
  public String getScreenName() {
    return "Review";
  }

  @Override
  public void onShow() {
  }

  /** The review's options; the navigator only passes them on. */
  public static final class Options {
  }
}
