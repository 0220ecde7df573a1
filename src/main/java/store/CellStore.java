/*
 * Gives each cell of a dimension one slot in a list, addressed through CellIndexer.
 */
package store;

import com.rensalix.serializable.tile.Cell;
import com.rensalix.serializable.tile.Dimension;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import indexing.CellIndexer;

/**
 * One slot per cell of a dimension, each empty (null) at first.
 */
public final class CellStore {

  public final Dimension dimension;
  public final List<Object> cells;

  public CellStore(Dimension dimension) {
    this.dimension = dimension;
    // The nCopies list is immutable, so it is copied into an ArrayList. put uses set, so the list
    // never changes size.
    this.cells = new ArrayList<>(Collections.nCopies(dimension.getSize(), null));
  }

  public Object get(Cell cell) {
    return cells.get(CellIndexer.indexOf(cell, dimension));
  }

  public void put(Cell cell, Object value) {
    cells.set(CellIndexer.indexOf(cell, dimension), value);
  }

}
