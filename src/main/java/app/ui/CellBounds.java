package app.ui;

/**
 * A position in the parent's coordinates.
 */
public final class CellBounds {
  public final float x;
  public final float y;

  public CellBounds(float x, float y) {
    this.x = x;
    this.y = y;
  }
}
