package app.grid;

import com.rensalix.serializable.tile.Cell;
import com.rensalix.serializable.tile.Dimension;

/**
 * A cell's index in a dimension, row by row.
 */
public final class CellIndexer {

  private CellIndexer() {
  }

  public static int toIndex(Cell cell, Dimension dimension) {
    return indexing.CellIndexer.indexOf(cell, dimension);
  }

}
