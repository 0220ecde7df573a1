/*
 * Holds a grid's cell size, its whole area and the grid's offset inside that area, and maps a
 * cell's row and column to the cell's centre point.
 */
package layouts;

import com.rensalix.serializable.tile.Cell;
import com.rensalix.serializable.tile.Dimension;

import geometry.Dimensions;

/**
 * Square cells in rows and columns, centred in an area; row 0 is at the bottom, column 0 at the
 * left.
 */
public final class Layout implements LayoutStrategy, Projection {

  /** The size of one cell. */
  public final Dimensions dimensions;
  /** The whole area. */
  public final Dimensions viewport;
  public final Dimension grid;
  /**
   * The offset of the grid's lower-left corner from the area's origin, which LayoutFactory sets so
   * the grid is centred.
   */
  public final float originX;
  public final float originY;

  public Layout(Dimension grid, Dimensions cell, Dimensions viewport, float originX, float originY) {
    this.grid = grid;
    this.dimensions = cell;
    this.viewport = viewport;
    this.originX = originX;
    this.originY = originY;
  }

  public CellCenter boundsOf(Cell cell) {
    // The centre lies half a cell past the cell's lower-left corner; e.g. origin x 20, cells 50
    // wide, column 2 gives x = 20 + 2.5 * 50 = 145.
    return new CellCenter(originX + (cell.getColumn() + 0.5f) * dimensions.width,
        originY + (cell.getRow() + 0.5f) * dimensions.height);
  }

}
