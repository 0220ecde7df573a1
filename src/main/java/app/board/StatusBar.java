/*
 * Actor group drawn over the board that keeps the current board dimension and the services handed
 * to it in one Deps bundle; it never takes touch input.
 */
package app.board;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.rensalix.serializable.tile.Cell;
import com.rensalix.serializable.tile.Dimension;

import app.events.Event;
import app.events.EventDispatcher;
import groups.CellGroup;
import layouts.LayoutFactory;
import logging.LogWriterFactory;

/**
 * The layer over the board for per-board status marks; it follows the board's dimension and size
 * and takes no touch.
 */
public final class StatusBar extends Group {

  public final Deps deps;
  public Dimension dimension;

  public StatusBar(Deps deps, Dimension dimension) {
    this.deps = deps;
    this.dimension = dimension;
    // With touch disabled, taps pass by this group and its children and reach the board
    // underneath.
    setTouchable(Touchable.disabled);
  }

  /**
   * Only stores the new dimension; nothing here redraws or lays out the marks again.
   */
  public void setDimension(Dimension dimension) {
    this.dimension = dimension;
  }

  /**
   * Bundle of the services a status bar needs; StatusBarProvider builds a new one for each
   * request.
   */
  public static final class Deps {
    public final LogWriterFactory logger;
    public final AssetManager assets;
    public final Board.BoardSize size;
    public final LayoutFactory layoutFactory;
    public final EventDispatcher<Event> events;
    /**
     * Null when the five-argument constructor was used.
     */
    public final CellGroup<Cell> cells;

    public Deps(LogWriterFactory logger, AssetManager assets, Board.BoardSize size, LayoutFactory layoutFactory,
        EventDispatcher<Event> events) {
      // Delegates with no cell group, so cells is left null.
      this(logger, assets, size, layoutFactory, events, null);
    }

    public Deps(LogWriterFactory logger, AssetManager assets, Board.BoardSize size, LayoutFactory layoutFactory,
        EventDispatcher<Event> events, CellGroup<Cell> cells) {
      this.logger = logger;
      this.assets = assets;
      this.size = size;
      this.layoutFactory = layoutFactory;
      this.events = events;
      this.cells = cells;
    }
  }

}
