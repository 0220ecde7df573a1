/*
 * Carries the screen density as one immutable float.
 */
package app.view;

/** What the view knows of the screen it draws on: the density that font sizes are scaled by. */
public class ViewContext {
  public final float density;

  public ViewContext(float density) {
    this.density = density;
  }
}
