/*
 * Builds an action that fades an actor to half opacity, then pauses. Both times go through the
 * board's duration scale, so an unchanged scale gives a 0.2 s fade and a 0.1 s pause.
 */
package app.board;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;

import java.util.function.Supplier;

public final class DimmingActionSupplier implements Supplier<Action> {
  public final Board board;

  public DimmingActionSupplier(Board board) {
    this.board = board;
  }

  @Override
  public Action get() {
    Board boardObj = board;
    float scale = boardObj.context.durationScale.scale(0.2f);
    return Actions.sequence(
        Actions.alpha(0.5f, scale),
        Actions.delay(boardObj.context.durationScale.scale(0.1f)));
  }
}
