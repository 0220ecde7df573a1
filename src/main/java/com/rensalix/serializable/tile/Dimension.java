/*
 * Describes a rectangular board by rows and columns and walks its cells through a flat counter:
 * each step maps index i to row i / columns and column i % columns.
 */
package com.rensalix.serializable.tile;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * The rows and columns of a rectangular board; iterates over its cells row by row from (0, 0).
 */
public final class Dimension implements DimensionType<Cell>, java.io.Serializable {

  private final int rows;
  private final int columns;

  private Dimension(int rows, int columns) {
    this.rows = rows;
    this.columns = columns;
  }

  public static Dimension of(int rows, int columns) {
    return new Dimension(rows, columns);
  }

  public int getNumberOfRows() {
    return rows;
  }

  public int getNumberOfColumns() {
    return columns;
  }

  @Override
  public int getSize() {
    return rows * columns;
  }

  @Override
  public Iterator<Cell> iterator() {
    return new Iterator<Cell>() {
      int next = 0;

      @Override
      public boolean hasNext() {
        return next < getSize();
      }

      @Override
      public Cell next() {
        if (!hasNext()) {
          throw new NoSuchElementException();
        }
        // On 8x8, index 10 becomes Cell(1, 2); with 0 rows or columns the size is 0, so next()
        // throws before any division runs.
        Cell cell = Cell.of(next / columns, next % columns);
        next++;
        return cell;
      }
    };
  }

  @Override
  public boolean equals(Object o) {
    return o instanceof Dimension && ((Dimension) o).rows == rows && ((Dimension) o).columns == columns;
  }

  @Override
  public int hashCode() {
    // Equal dimensions give equal hashes; 8x8 gives 256.
    return rows * 31 + columns;
  }

  @Override
  public String toString() {
    // Prints 8 rows and 8 columns as "8x8".
    return rows + "x" + columns;
  }

}
