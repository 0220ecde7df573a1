package app.boards;

import app.board.BoardScene;
import app.observable.Observable;
import app.render.HighlightRenderer;
import com.badlogic.gdx.assets.AssetManager;
import com.rensalix.serializable.tile.Coordinate;
import com.rensalix.serializable.tile.DimensionType;
import logging.LogWriterFactory;

/**
 * The highlight renderer under the name the game's provider gives it.
 */
public class BoardSizeProvider<COORD extends Coordinate, DIM extends DimensionType<COORD>> extends HighlightRenderer<COORD, DIM> {

  public BoardSizeProvider(Observable<? extends BoardScene<?, COORD, DIM>> board, AssetManager assets,
      LogWriterFactory loggerFactory) {
    super(board, assets, loggerFactory);
  }
}
