/*
 * Resolves an actor from its handle when run and passes it to the factory's addActor, unless the
 * handle gives nothing or the actor's FocusStage already lists it.
 */
package app.widgets;

import app.actions.FocusStage;

import com.badlogic.gdx.scenes.scene2d.Actor;

import handles.ActorHandle;

/**
 * Makes a widget reachable by focus (kind 0 text button, 1 icon button, 2 image button), once;
 * nothing when the widget is gone.
 */
public final class ActorSync implements Runnable {
  public final WidgetFactory factory;
  public final ActorHandle handle;
  public final int kind;

  public ActorSync(final WidgetFactory factory, final ActorHandle handle, final int kind) {
    this.factory = factory;
    this.handle = handle;
    this.kind = kind;
  }

  @Override
  public void run() {
    // The handle is read at run time, so a handle that now gives null ends the run.
    final Actor actor = handle.value();
    if (actor == null) {
      return;
    }
    // Checking the focusables first keeps a repeated run from adding the same actor twice;
    // contains with true compares by identity. An actor on no stage, or on a stage that is not a
    // FocusStage, always goes to the factory.
    if (actor.getStage() instanceof FocusStage && ((FocusStage) actor.getStage()).focusables.contains(actor, true)) {
      return;
    }
    factory.addActor(actor);
  }
}
