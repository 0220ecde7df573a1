package grid;

import com.rensalix.serializable.tile.Cell;
import com.rensalix.serializable.tile.Dimension;

import indexing.CellIndexer;

/**
 * Cell helpers.
 */
public final class Cells {

  private Cells() {
  }

  public static int index(Cell cell, Dimension dimension) {
    return CellIndexer.indexOf(cell, dimension);
  }

}
