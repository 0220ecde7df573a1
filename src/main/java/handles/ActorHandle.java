/*
 * Holds an actor through a WeakReference and hands it back from value. Callers must check for
 * null, because the actor may be collected once no strong reference remains. The nested factory
 * makes the handles for WidgetFactory's subscribers.
 */
package handles;

import com.badlogic.gdx.scenes.scene2d.Actor;

import java.lang.ref.WeakReference;

import values.ValueHolder;

/**
 * A weak handle on an actor, so a bus subscription does not keep a discarded widget alive: once
 * the actor is collected the handle holds null.
 */
public final class ActorHandle implements ValueHolder<Actor> {

  private final WeakReference<Actor> actor;

  public ActorHandle(final Actor actor) {
    this.actor = new WeakReference<>(actor);
  }

  @Override
  public Actor value() {
    return actor.get();
  }

  /** Makes the handles that WidgetFactory hands to its subscribers. */
  public static final class ActorHandleFactory {
    public ActorHandle create(final Actor actor) {
      return new ActorHandle(actor);
    }
  }
}
