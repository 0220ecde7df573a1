/*
 * Runs an action for an accepted offer through a fresh RunAfterTask, together with its owner.
 */
package app.offers;

import app.injection.RunAfterTask;
import app.injection.ScreenActions;

/**
 * What an accepted offer grants: the action runs, then the reward is reported as earned.
 */
public final class OfferedAction implements Runnable {
  public final ScreenActions owner;
  public final Runnable action;

  public OfferedAction(ScreenActions owner, Runnable action) {
    this.owner = owner;
    this.action = action;
  }

  @Override
  public void run() {
    // A new task is built on every run, so running this twice runs the action twice.
    new RunAfterTask(owner, action).run();
  }
}
