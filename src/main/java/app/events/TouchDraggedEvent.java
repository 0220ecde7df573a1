/*
 * Carries the drag point as two float coordinates, both final once built.
 */
package app.events;

/**
 * A finger dragged over the screen, at this point.
 */
public final class TouchDraggedEvent implements Signal {
  public final float x;
  public final float y;

  public TouchDraggedEvent(float x, float y) {
    this.x = x;
    this.y = y;
  }
}
