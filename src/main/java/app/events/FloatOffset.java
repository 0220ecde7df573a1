/*
 * Signal carrying a horizontal and vertical offset as floats.
 */
package app.events;

public final class FloatOffset implements Signal {
  public final float offsetX, offsetY;

  public FloatOffset(float offsetX, float offsetY) {
    this.offsetX = offsetX;
    this.offsetY = offsetY;
  }

}
