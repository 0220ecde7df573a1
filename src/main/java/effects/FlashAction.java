package effects;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.TemporalAction;
import com.badlogic.gdx.utils.Align;

import app.board2.BoardGroup;
import layouts.CellBounds;
import widgets.ColorOverlay;

/**
 * Flashes a cell: a square of the given side in the given colour, centred on the cell over the
 * pieces, whose alpha pulses as amplitude * |sin(pi * frequency * t)| for duration seconds,
 * repeat times (for ever when loop), and is then removed.
 */
public final class FlashAction implements Runnable {
  public final BoardGroup<?> group;
  public final CellBounds bounds;
  public final Color color;
  public final double spread;
  public final double amplitude;
  public final double frequency;
  public final double repeat;
  public final double duration;
  public final boolean loop;

  public FlashAction(BoardGroup<?> group, CellBounds bounds, Color color, double spread, double amplitude,
      double frequency, double repeat, double duration, boolean loop) {
    this.group = group;
    this.bounds = bounds;
    this.color = color;
    this.spread = spread;
    this.amplitude = amplitude;
    this.frequency = frequency;
    this.repeat = repeat;
    this.duration = duration;
    this.loop = loop;
  }

  @Override
  public void run() {
    ColorOverlay flash = new ColorOverlay(0, new Color(color));
    flash.setSize((float) spread, (float) spread);
    flash.setPosition(bounds.x, bounds.y, Align.center);
    flash.setTouchable(Touchable.disabled);
    flash.getColor().a = 0f;
    TemporalAction pulse = new TemporalAction((float) duration) {
      @Override
      protected void update(float percent) {
        double t = percent * duration;
        getActor().getColor().a = (float) (amplitude * Math.abs(Math.sin(Math.PI * frequency * t)));
      }
    };
    Action pulses = loop ? Actions.forever(pulse) : Actions.repeat((int) repeat, pulse);
    flash.addAction(loop ? pulses : Actions.sequence(pulses, Actions.removeActor()));
    group.addActor(flash);
  }
}
