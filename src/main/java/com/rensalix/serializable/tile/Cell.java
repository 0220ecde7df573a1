/*
 * Identifies a board square by two immutable ints. of() makes a new object each time, so cells
 * must be compared with equals, which matches on row and column.
 */
package com.rensalix.serializable.tile;

/**
 * A square of a rectangular board, by row and column (both from 0).
 */
public final class Cell implements Coordinate, java.io.Serializable {

  private final int row;
  private final int column;

  private Cell(int row, int column) {
    this.row = row;
    this.column = column;
  }

  public static Cell of(int row, int column) {
    return new Cell(row, column);
  }

  public int getRow() {
    return row;
  }

  public int getColumn() {
    return column;
  }

  @Override
  public boolean equals(Object o) {
    return o instanceof Cell && ((Cell) o).row == row && ((Cell) o).column == column;
  }

  @Override
  public int hashCode() {
    // Cell(1, 2) hashes to 33, as does Cell(0, 33); equals tells them apart.
    return row * 31 + column;
  }

  @Override
  public String toString() {
    return "Cell(" + row + ", " + column + ")";
  }

}
