/*
 * Runs a scene2d animation on an actor as a task that completes when the animation ends. Both the
 * actor and the animation are fetched from their suppliers only when execute runs, not at
 * construction. The animation is wrapped in a sequence whose next step calls complete, and it can
 * optionally remove the actor afterwards.
 */
package action;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;

import com.google.common.base.Preconditions;
import java.util.function.Supplier;
import com.google.common.base.MoreObjects;

public final class ActorAction extends AbstractTask {

  public final Supplier<? extends Actor> actor;
  public final Supplier<Action>          action;
  public final String                    description;
  public final boolean                   removeAfter;

  public ActorAction(Supplier<? extends Actor> actor, Supplier<Action> action, String description, boolean removeAfter) {
    this.actor = Preconditions.checkNotNull(actor, "actor");
    this.action = Preconditions.checkNotNull(action, "action");
    this.description = description;
    this.removeAfter = removeAfter;
  }

  /**
   * Convenience form that leaves the actor on stage after the animation.
   */
  public static ActorAction of(Supplier<? extends Actor> actor, Supplier<Action> action, String description) {
    return new ActorAction(actor, action, description, false);
  }

  @Override
  public void execute() {
    // Actions.sequence runs its steps in order, so complete fires only after the animation
    // finishes. removeActor comes last, so completion listeners still run while the actor is
    // attached.
    Action callback = Actions.run(this::complete);
    Action animation = action.get();
    Actor actor = this.actor.get();
    if (actor != null) {
      actor.addAction(removeAfter ? Actions.sequence(animation, callback, Actions.removeActor()): Actions.sequence(animation, callback));
    }
  }

  @Override
  public String toString() {
    MoreObjects.ToStringHelper builder = MoreObjects.toStringHelper(this);
    builder.add("description", description);
    return builder.toString();
  }

}
