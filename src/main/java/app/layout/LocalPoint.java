package app.layout;

import app.geometry.CellBounds;

/**
 * The board point under the name the screen gives it.
 */
public class LocalPoint extends CellBounds {

  public LocalPoint(float x, float y) {
    super(x, y);
  }
}
