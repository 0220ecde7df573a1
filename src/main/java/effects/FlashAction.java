/*
 * Adds a square Image that ignores touches to the group, centred on the cell's centre point, and
 * animates its alpha with scene2d actions. Running it again adds another flash. Each flash removes
 * itself after its pulses, unless it loops, in which case it stays until something else removes
 * it.
 */
package effects;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

import layout.Drawables;
import layouts.CellCenter;

/**
 * Flashes a square of a colour, spread wide, over the centre of a cell: its opacity rises to the
 * amplitude and falls back, frequency times in each duration, repeat times over (or for ever when
 * it loops), and then it is removed.
 */
public final class FlashAction implements Runnable {
  public final Group group;
  public final CellCenter bounds;
  public final Color color;
  public final double spread;
  public final double amplitude;
  public final double frequency;
  public final double repeat;
  public final double duration;
  public final boolean loop;

  public FlashAction(Group group, CellCenter bounds, Color color, double spread, double amplitude,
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
    float size = (float) spread;
    Image flash = new Image(Drawables.fill(color));
    flash.setTouchable(Touchable.disabled);
    flash.setSize(size, size);
    flash.setPosition(bounds.x - size / 2f, bounds.y - size / 2f);
    // Starts fully transparent, so the first pulse fades in rather than appearing at once.
    flash.getColor().a = 0f;
    // The pulse count is frequency times repeat, rounded, and at least one. Frequency 2 and repeat
    // 3 give 6 pulses; frequency 0.2 and repeat 1 round to 0 and become 1.
    int pulses = (int) Math.max(1, Math.round(frequency * repeat));
    // Each pulse spends half its time rising and half falling, and frequencies below 1 count as 1.
    // Duration 1 with frequency 2 gives halves of 0.25 seconds; with frequency 0.5 the halves are
    // 0.5 seconds.
    float half = (float) (duration / Math.max(1.0, frequency) / 2.0);
    Action pulse = Actions.sequence(Actions.alpha((float) amplitude, half), Actions.alpha(0f, half));
    // A looping flash repeats for ever and is never removed by its own actions.
    flash.addAction(loop ? Actions.forever(pulse)
        : Actions.sequence(Actions.repeat(pulses, pulse), Actions.removeActor()));
    group.addActor(flash);
  }
}
