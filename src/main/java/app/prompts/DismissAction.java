/*
 * Decline action for an offer dialog: it carries the screen actions and the offer kind, and
 * running it leaves the game untouched.
 */
package app.prompts;

import app.injection.ScreenActions;

/**
 * An offer's "Maybe later": the dialog closes and nothing is granted. The kind names the offer
 * (2: another undo).
 */
public final class DismissAction implements Runnable {
  public final ScreenActions owner;
  public final int kind;

  public DismissAction(ScreenActions owner, int kind) {
    this.owner = owner;
    this.kind = kind;
  }

  @Override
  public void run() {
    // Declining keeps the game as it is.
  }
}
