/*
 * An immutable pair of floats, handed together with a cell to the board's touch actions.
 */
package app.geometry;

/**
 * A point in an actor's own coordinates (the board's, or a popup's parent's).
 */
public class LocalPoint {
  public final float x;
  public final float y;

  public LocalPoint(float x, float y) {
    this.x = x;
    this.y = y;
  }
}
