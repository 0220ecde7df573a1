package app.coordinates;

import app.input.BoardController;
import app.selection.CoordinateSelector;
import com.rensalix.serializable.tile.Coordinate;

/**
 * The coordinate selector under the name the game's provider gives it.
 */
public class CoordinateMapper<COORD extends Coordinate> extends CoordinateSelector<COORD> {

  public CoordinateMapper(BoardController<COORD> controller) {
    super(controller);
  }
}
