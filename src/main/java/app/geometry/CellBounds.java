package app.geometry;

/**
 * A point on the board, in the board's own coordinates.
 */
public class CellBounds {
  public final float x;
  public final float y;

  public CellBounds(float x, float y) {
    this.x = x;
    this.y = y;
  }
}
