/*
 * An immutable width and height pair, stored as given with no range checks.
 */
package geometry;

/**
 * A width and a height, in world units.
 */
public final class Dimensions {
  public final float width;
  public final float height;

  public Dimensions(float width, float height) {
    this.width = width;
    this.height = height;
  }
}
