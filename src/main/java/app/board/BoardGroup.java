/*
 * Group that positions piece actors over a board's cells. Construction creates an empty CellStore
 * for the dimension, computes a layout from the group's current size and places every stored view.
 * sizeChanged repeats the layout and the placement. Each view's size is the layout's cell size
 * times a per-piece scale. Its position is the layout's bounds for the cell after cellMapper
 * normalizes it. The group ignores touch input.
 */
package app.board;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.rensalix.serializable.tile.Cell;
import com.rensalix.serializable.tile.Dimension;

import layouts.CellCenter;
import geometry.Dimensions;
import layouts.Layout;
import layouts.LayoutFactory;
import layouts.LayoutStrategy;
import pieces.Piece;
import pieces.PieceActor;
import store.CellStore;
import ui.Placement;

import java.util.HashMap;
import java.util.Map;

public final class BoardGroup<TYPE extends Piece> extends Group {

  public final Map<Integer, PieceActor<TYPE>> views = new HashMap<>();
  public final BoardGroupDeps<TYPE> deps;
  public Dimension dimension;
  public LayoutStrategy layout;
  public CellStore cellMap;


  public BoardGroup(BoardGroupDeps<TYPE> deps, Dimension dimension) {
    this.deps = deps;
    views.clear();
    clearChildren();
    this.dimension = dimension;
    cellMap = new CellStore(dimension);
    // The layout must exist before placeAll, which casts it to Layout and reads its dimensions.
    computeLayout();
    placeAll();
    setTouchable(Touchable.disabled);
  }

  public void placeAll() {
    // The factory's result is assumed to be a Layout. Its dimensions give the base cell size
    // shared by all views.
    Dimensions dims = ((Layout) layout).dimensions;
    Iterable<Cell> cells = dimension;
    for (Cell cell : cells) {
      // Cells with no stored view are skipped.
      PieceActor<TYPE> view = (PieceActor<TYPE>) cellMap.get(cell);
      if (view != null) {
        placeView(cell, view, dims);
      }
    }
  }

  public void computeLayout() {
    float w = getWidth();
    float h = getHeight();
    Dimensions dimensions = new Dimensions(w, h);
    BoardGroupDeps<?> deps = this.deps;
    layout = deps.layoutFactory.create(dimension, deps.boardSize.sizeValue, dimensions);
  }

  public void placeView(Cell cell, PieceActor<TYPE> view, Dimensions dims) {
    // For example, a 40x40 cell with a scale of 1.5 gives a 60x60 view.
    float scale = deps.scaleFunction.scaleOf(view.piece);
    view.setSize(dims.width * scale, dims.height * scale);
    // The size uses the raw cell, but the position uses the cell after cellMapper normalizes it.
    Cell shownCell = deps.cellMapper.normalize(cell);
    CellCenter bounds = ((Layout) layout).boundsOf(shownCell);
    Placement.place(view, bounds.x, bounds.y);
  }

  @Override
  public void sizeChanged() {
    super.sizeChanged();
    // The relayout is skipped only when both width and height are zero; a size with one zero axis
    // still recomputes.
    if (getWidth() == 0 && getHeight() == 0) {
      return;
    }
    computeLayout();
    placeAll();
  }

  /**
   * Collaborators shared by the group: the view factory, cell mapping, board size, per-piece scale
   * and layout factory.
   */
  public static class BoardGroupDeps<TYPE extends Piece> {

    public final 		PieceActor.Factory<TYPE> viewFactory;
    public final CellMapper cellMapper;
    public final 		Board.BoardSize boardSize;
    public final 		ScaleFunction<TYPE> scaleFunction;
    public final 		LayoutFactory layoutFactory;

    public BoardGroupDeps(PieceActor.Factory<TYPE> viewFactory, CellMapper cellMapper,
        Board.BoardSize boardSize, ScaleFunction<TYPE> scaleFunction,
        LayoutFactory layoutFactory) {
      this.viewFactory = viewFactory;
      this.cellMapper = cellMapper;
      this.boardSize = boardSize;
      this.scaleFunction = scaleFunction;
      this.layoutFactory = layoutFactory;
    }

  }

}
