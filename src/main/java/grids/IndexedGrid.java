/*
 * A flat int array sized from the dimension, with every cell starting at -1.
 */
package grids;

import com.rensalix.serializable.tile.Dimension;
import java.util.Arrays;

/** One int per cell, row by row; -1 marks an empty cell. */
public final class IndexedGrid {
  public final Dimension dimension;
  public final int[] values;

  public IndexedGrid(Dimension dimension) {
    this.dimension = dimension;
    this.values = new int[dimension.getSize()];
    Arrays.fill(values, -1);
  }

  public void copyFrom(IndexedGrid other) {
    // Copies as many values as this grid holds; other must have at least that many, or arraycopy
    // throws.
    System.arraycopy(other.values, 0, values, 0, values.length);
  }
}
