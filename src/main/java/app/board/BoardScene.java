package app.board;

import com.rensalix.serializable.tile.Coordinate;
import com.rensalix.serializable.tile.DimensionType;

import contract.BoardContract;
import pieces.Piece;
import scenes.Scene;

/**
 * Base for a board scene typed by piece, coordinate and dimension; onReset does nothing unless
 * overridden.
 */
public abstract class BoardScene<TYPE extends Piece, COORD extends Coordinate, DIM extends DimensionType<COORD>>
    extends Scene implements BoardContract<TYPE, COORD, DIM> {

  public abstract void setDimension(DIM dimension);

  public abstract void setLabel(String label);

  public void onReset() {
  }

  public float marginX() {
    return getMargin();
  }

  public float marginY() {
    return getMargin();
  }

  /** The theme chosen for the board: its texture, or its squares' tiles. */
  public void setTileMap(String name) {
    setLabel(name);
  }

  /** Lays the board out again for its current size. */
  public void relayout() {
    sizeChanged();
  }

  public interface BoardSceneFactory<TYPE extends Piece, COORD extends Coordinate, DIM extends DimensionType<COORD>> {

    /**
     * Builds one scene for the given dimension.
     */
    BoardScene<TYPE, COORD, DIM> create(DIM dimension);

  }

}
