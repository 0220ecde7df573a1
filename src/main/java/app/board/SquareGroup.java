/*
 * Group that shows one textured image per board cell as the board's background squares.
 * setDimension rebuilds everything: it clears the children, makes a new CellStore and SquareIndex
 * and recomputes the layout. It then creates a CellWidget per cell, whose texture name comes from
 * the prefix and the cell's suffix, and sizes and positions each one. sizeChanged recomputes the
 * layout and repositions the existing images without reloading textures. A subscriber on the
 * events dispatcher re-adds every square to the screen navigator on each refresh event.
 */
package app.board;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.rensalix.serializable.tile.Cell;
import com.rensalix.serializable.tile.Coordinate;
import com.rensalix.serializable.tile.Dimension;

import app.events.Event;
import app.events.EventDispatcher;
import app.events.EventType;
import app.events.RefreshViewEvent;
import app.menu.ScreenNavigator;
import app.widgets.CellWidget;
import app.util.TextFormat;
import layouts.CellCenter;
import geometry.Dimensions;
import indexing.CellIndexer;
import layouts.Layout;
import layouts.LayoutFactory;
import layouts.LayoutStrategy;
import logging.Logger;
import logging.LogWriterFactory;
import resources.Assets;
import squares.SquareIndex;
import store.CellStore;
import ui.Placement;

public final class SquareGroup extends Group {

  public final Logger                logger;
  public final SquareGroupDeps       deps;
  public       Dimension             dimension;
  public       SquareIndex           squareIndex;
  public       LayoutStrategy        layout;
  public       CellStore             squareMap;
  /**
   * The prefix is read only when textures load, so a change shows on the squares built by the next
   * setDimension.
   */
  public       String                prefix                = "";

  public SquareGroup(SquareGroupDeps deps, Dimension dimension) {
    this.deps = deps;
    logger = deps.logger.getLogger(SquareGroup.class);
    // The subscriber reads this.dimension when an event arrives, so it always walks the current
    // board, even after setDimension replaces it.
    this.dimension = dimension;
    setDimension(dimension);
    setTouchable(Touchable.disabled);
    // A refresh on the game bus (deps.events) drops the navigator's focusables: the
    // squares go back in, and the one focused last (at first the first cell) takes the focus when the
    // board is on top.
    deps.events.subscribe(event -> {
      // Events of other types, and stages that are not a ScreenNavigator, are ignored.
      if (event.getType() == EventType.REFRESH_VIEW && getStage() instanceof ScreenNavigator) {
        ScreenNavigator navigator = (ScreenNavigator) getStage();
        Coordinate last = ((RefreshViewEvent) event).coordinate;
        for (Cell cell : this.dimension) {
          // The cast relies on setDimension having stored a CellWidget for each cell of the
          // current dimension.
          CellWidget<?> square = (CellWidget<?>) squareMap.get(cell);
          // Each square's flag is recomputed on every refresh. It is true only for the cell equal
          // to the event's coordinate, or for Cell.of(0, 0) when that coordinate is null.
          square.links.defaultFocus = cell.equals(last != null ? last : Cell.of(0, 0));
          navigator.addFocusable(square);
        }
        // updateFocus runs once, after all squares are added, so it sees every defaultFocus flag.
        navigator.updateFocus();
      }
    });
  }

  public void setDimension(Dimension dimension) {
    // Old images are removed before the new ones are added, so squares from a previous dimension
    // do not stay on screen.
    clearChildren();
    squareMap = new CellStore(dimension);
    // squareIndex is replaced before the loop because textureFor reads its suffixes for each new
    // cell.
    squareIndex = new SquareIndex(dimension);
    this.dimension = dimension;
    // The layout must exist before placeSquares, which reads its dimensions.
    computeLayout();
    for (Cell cell : dimension) {
      Image image = new CellWidget<Cell>(textureFor(cell), cell) {
        @Override
        public String toString() {
          return "Square actor: " + cell.toString();
        }
      };
      image.setTouchable(Touchable.disabled);
      // The image is stored at the cell's CellIndexer position within squareMap's own dimension.
      squareMap.cells.set(CellIndexer.indexOf(cell, squareMap.dimension), image);
      addActor(image);
    }
    placeSquares();
  }

  @Override
  public void sizeChanged() {
    super.sizeChanged();
    // Only layout and positions are redone here; the textures are kept.
    if (getWidth() == 0 && getHeight() == 0) {
      return;
    }
    computeLayout();
    placeSquares();
  }

  public Texture textureFor(Cell cell) {
    // The name is "square", the prefix, "_", the cell's suffix and ".png". For example, an empty
    // prefix and a suffix of 3 give square_3.png.
    return Assets.load(
      logger, deps.assets,
      TextFormat.concat(
        "square" + prefix + "_",
        squareIndex.suffixes[CellIndexer.indexOf(cell, squareIndex.dimension)],
        ".png"
      ),
      Texture.class
    );
  }

  public void placeSquares() {
    Dimensions dimensions = ((Layout) layout).dimensions;
    Iterable<Cell> cells = dimension;
    for (Cell cell : cells) {
      Image target = (Image) squareMap.get(cell);
      // Empty slots are skipped.
      if (target == null) {
        continue;
      }
      // Squares take the full cell size with no per-piece scale. They are placed by the raw cell,
      // with no mapping.
      target.setSize(dimensions.width, dimensions.height);
      CellCenter bounds = ((Layout) layout).boundsOf(cell);
      Placement.place(target, bounds.x, bounds.y);
    }
  }

  public void computeLayout() {
    float width = getWidth();
    float height = getHeight();
    Dimensions dimensions = new Dimensions(width, height);
    SquareGroupDeps deps = this.deps;
    // Built from the group's size at call time and the board size value; sizeChanged rebuilds it
    // when the size changes.
    layout = deps.layoutFactory.create(dimension, deps.boardSize.sizeValue, dimensions);
  }

  /**
   * Collaborators for the squares: logging, assets, board size, layout factory and the event bus
   * watched for refreshes.
   */
  public static class SquareGroupDeps {

    public final LogWriterFactory             logger;
    public final AssetManager        assets;
    public final Board.BoardSize             boardSize;
    public final LayoutFactory       layoutFactory;
    public final EventDispatcher<Event> events;

    public SquareGroupDeps(LogWriterFactory logger, AssetManager assets, Board.BoardSize boardSize,
        LayoutFactory layoutFactory, EventDispatcher<Event> events) {
      this.logger = logger;
      this.assets = assets;
      this.boardSize = boardSize;
      this.layoutFactory = layoutFactory;
      this.events = events;
    }

  }

}
