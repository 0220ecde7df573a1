/*
 * An immutable point holding the centre that Layout.boundsOf computes for one cell.
 */
package layouts;

/**
 * Where a cell lies in its board's area: its centre.
 */
public final class CellCenter {
  public final float x;
  public final float y;

  public CellCenter(float x, float y) {
    this.x = x;
    this.y = y;
  }
}
