/*
 * Supplies a new scaleTo action on each get. The target scales are read from their suppliers at
 * that moment, and the duration is passed through the board context's durationScale.
 */
package app.board;

import com.badlogic.gdx.scenes.scene2d.actions.Actions;

import java.util.function.Supplier;

public final class ScaleToSupplier implements Supplier {

  public final Board screen;
  public final Supplier  scaleX;
  public final Supplier  scaleY;
  public final float   duration;

  @Override
  public final Object get() {
    Board screen = this.screen;
    Supplier scaleX = this.scaleX;
    Supplier scaleY = this.scaleY;
    float duration = this.duration;
    // Both scale suppliers must yield Double values, or the cast throws ClassCastException. For
    // example, suppliers giving 1.0 and 2.0 produce scaleTo(1f, 2f, scaledDuration).
    return Actions.scaleTo(((Double) scaleX.get()).floatValue(), ((Double) scaleY.get()).floatValue(), screen.context.durationScale.scale(duration));
  }

  public ScaleToSupplier(Board screen, Supplier scaleX, Supplier scaleY, float duration) {
    this.screen = screen;
    this.scaleX = scaleX;
    this.scaleY = scaleY;
    this.duration = duration;
  }

}
