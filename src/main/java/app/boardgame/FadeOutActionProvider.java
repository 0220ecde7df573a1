/*
 * Supplies one of two values, chosen by id: id 0 reads the current side from a SideProvider
 * target, and any other id builds a fade-out-then-delay action for a Board target.
 */
package app.boardgame;

import app.board.Board;
import java.util.function.Supplier;
import app.game.SideProvider;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;

public final class FadeOutActionProvider implements Supplier {
  public final int id;
  public final Object target;

  public FadeOutActionProvider(Object target, int id) {
    this.id = id;
    this.target = target;
  }

  @Override
  public final Object get() {
    switch (id) {
      case 0:
        return ((SideProvider) target).getSide();
      default:
        Board board = (Board) target;
        // Both durations are passed through the board context's durationScale before the actions
        // are built.
        return Actions.sequence(Actions.fadeOut(board.context.durationScale.scale(0.2f)),
                Actions.delay(board.context.durationScale.scale(0.1f)));
    }
  }
}
