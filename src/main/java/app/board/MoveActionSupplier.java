/*
 * Produces a scene2d action that slides a piece actor to a target cell's center, resolving the
 * actor only when the action is requested.
 */
package app.board;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.rensalix.serializable.tile.Cell;

import java.util.Objects;

import pieces.PieceActor;
import java.util.function.Supplier;
import layouts.CellCenter;
import layouts.Layout;

public final class MoveActionSupplier implements Supplier<Action> {
  public final Board board;
  public final Supplier<PieceActor> actorSupplier;
  public final Cell cell;
  public final float duration;
  public final float finalDelay;

  public MoveActionSupplier(
      Board board, Supplier<PieceActor> actorSupplier, Cell target, float duration, float finalDelay) {
    this.board = board;
    this.actorSupplier = actorSupplier;
    this.cell = target;
    this.duration = duration;
    this.finalDelay = finalDelay;
  }

  @Override
  public Action get() {
    Board b = board;
    Supplier<PieceActor> actorSupplier = this.actorSupplier;
    Cell cell = this.cell;
    float duration = this.duration;
    float finalDelay = this.finalDelay;

    Objects.requireNonNull(b);
    // The actor is fetched here rather than at construction, so the action uses whichever actor
    // the supplier returns at this moment.
    final PieceActor actor = actorSupplier.get();
    final CellCenter bounds = ((Layout) b.projection).boundsOf(cell);

    // Center the actor on the cell position
    float scaledDuration = b.context.durationScale.scale(duration);
    // Subtracting half the actor's size puts its center, not its corner, on the cell center;
    // bounds (100, 60) with a 40 by 20 actor give (80, 50).
    float width = (bounds.x - actor.getWidth() / 2);
    float height = (bounds.y - actor.getHeight() / 2);

    final Action moveAction = Actions.moveTo(width, height, scaledDuration);
    // A zero or negative final delay returns the bare move.
    return finalDelay > 0 ? Actions.sequence(moveAction, Actions.delay(b.context.durationScale.scale(finalDelay))) : moveAction;
  }
}
