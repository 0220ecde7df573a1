/*
 * Draws highlight images for a set of cells on the board view and removes them again. highlight
 * always clears the previous marks first, remembers the new cells, then adds one untouchable image
 * per cell to the pieces group, sent to the back so pieces draw over it; clear removes the images
 * and forgets the cells.
 */
package app.render;

import app.board.Board;
import app.board.BoardScene;
import app.observable.Observable;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.rensalix.serializable.tile.Coordinate;
import com.rensalix.serializable.tile.DimensionType;
import geometry.Dimensions;
import java.util.ArrayList;
import java.util.List;
import layouts.CellCenter;
import layouts.Layout;
import logging.Logger;
import logging.LogWriterFactory;
import resources.Assets;

/**
 * Marks cells of the board view (the selected piece and its legal targets): one highlight square
 * per cell, under the pieces.
 */
public class HighlightRenderer<COORD extends Coordinate, DIM extends DimensionType<COORD>> {
  public final Observable<? extends BoardScene<?, COORD, DIM>> board;
  public final AssetManager assets;
  public final Logger logger;
  public final List<COORD> cells = new ArrayList<>();
  public final List<Actor> marks = new ArrayList<>();

  public HighlightRenderer(Observable<? extends BoardScene<?, COORD, DIM>> board, AssetManager assets,
      LogWriterFactory loggerFactory) {
    this.board = board;
    this.assets = assets;
    this.logger = loggerFactory.getLogger(HighlightRenderer.class);
  }

  public void highlight(Iterable<COORD> cells) {
    clear();
    cells.forEach(this.cells::add);
    Board<?> view = (Board<?>) board.value;
    // Without a board view or its projection the cells are still remembered, but no marks are
    // drawn.
    if (view == null || view.projection == null) return;
    Texture texture = Assets.load(logger, assets, "highlight.png", Texture.class);
    Dimensions size = ((Layout) view.projection).dimensions;
    for (COORD cell : this.cells) {
      Image mark = new Image(texture);
      CellCenter centre = view.coordinateBounds(cell);
      // Each mark is the layout's cell size centred on the cell: centre (100, 60) with size 40 by
      // 40 gives bounds (80, 40, 40, 40).
      mark.setBounds(centre.x - size.width / 2, centre.y - size.height / 2, size.width, size.height);
      // Disabled touch lets taps pass through the mark to the cell beneath it.
      mark.setTouchable(Touchable.disabled);
      view.pieces.addActor(mark);
      mark.toBack();
      marks.add(mark);
    }
  }

  public void clear() {
    for (Actor mark : marks) mark.remove();
    marks.clear();
    cells.clear();
  }
}
