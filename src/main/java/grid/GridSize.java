/*
 * An immutable row and column count; toString puts rows first, so 3 rows and 4 columns print as
 * 3x4.
 */
package grid;

/**
 * A grid's size in rows and columns.
 */
public final class GridSize {
  public final int rows;
  public final int columns;

  public GridSize(int rows, int columns) {
    this.rows = rows;
    this.columns = columns;
  }

  @Override
  public String toString() {
    return rows + "x" + columns;
  }
}
