/*
 * Builds, on each call, a scene2d action that flashes one board cell on the pieces group, with
 * spread and timing derived from the board's viewport and duration scale.
 */
package app.board;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.rensalix.serializable.tile.Cell;

import effects.FlashAction;
import java.util.function.Supplier;
import layouts.CellCenter;

public final class FlashActionSupplier implements Supplier<Action> {
  public final Board board;
  public final Cell cell;
  public final Color color;
  public final double scaleFactor;
  public final double amplitude;
  public final double frequency;
  public final boolean loop;

  public FlashActionSupplier(
      Board board, Cell cell, Color color, double scaleFactor, double amplitude, double frequency, boolean loop) {
    this.board = board;
    this.cell = cell;
    this.color = color;
    this.scaleFactor = scaleFactor;
    this.amplitude = amplitude;
    this.frequency = frequency;
    this.loop = loop;
  }

  @Override
  public Action get() {
    Board boardObj = board;
    Cell cell = this.cell;
    Color color = this.color;
    double scaleFactor = this.scaleFactor;
    double amplitude = this.amplitude;
    double frequency = this.frequency;
    boolean loop = this.loop;
    BoardGroup g = boardObj.pieces;
    // The cell is normalized by the cell mapper before its bounds are taken, as movePiece also
    // does.
    CellCenter cellBounds = boardObj.cellBounds(boardObj.context.cellMapper.normalize(cell));

    // Spread is the viewport width times scaleFactor, rounded; for example, width 800 and
    // scaleFactor 0.05 give 40.
    double spread = Math.round(boardObj.getViewport().width * scaleFactor);
    // The base 0.4 is passed through the context's duration scale, so flash timing follows the
    // board's speed setting.
    double duration = boardObj.context.durationScale.scale(0.4f);
    double repeat = 3;
    // The flash is started three times, and each start is followed by a pause of half the scaled
    // duration.
    return Actions.repeat(3,
        Actions.sequence(
            Actions.run(new FlashAction(g, cellBounds, color, spread, amplitude, frequency, repeat, duration, loop)),
            Actions.delay((float) duration / 2f)
        ));
  }
}
