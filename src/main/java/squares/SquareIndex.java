/*
 * Precomputes per-cell data for a board, indexed through CellIndexer, so the square colour is
 * computed once per cell.
 */
package squares;

import com.rensalix.serializable.tile.Cell;
import com.rensalix.serializable.tile.Dimension;

import indexing.CellIndexer;

/**
 * Per square of a board: the texture suffix (light or dark, dark at row 0 column 0) and its
 * frame.
 */
public final class SquareIndex {

  public final Dimension dimension;
  public final String[] suffixes;
  public final int[] values;

  public SquareIndex(Dimension dimension) {
    this.dimension = dimension;
    this.suffixes = new String[dimension.getSize()];
    this.values = new int[dimension.getSize()];
    for (Cell cell : dimension) {
      // An even sum of row and column is dark: (0,0) is dark, (0,1) is light and (1,1) is dark
      // again.
      suffixes[CellIndexer.indexOf(cell, dimension)] = (cell.getRow() + cell.getColumn()) % 2 == 0 ? "dark" : "light";
    }
  }

}
