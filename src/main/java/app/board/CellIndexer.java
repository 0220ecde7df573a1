/*
 * Turns a cell into its flat array index for a given dimension.
 */
package app.board;

import com.rensalix.serializable.tile.Cell;
import com.rensalix.serializable.tile.Dimension;

public interface CellIndexer {
  int indexOf(Cell cell, Dimension dim);
}
