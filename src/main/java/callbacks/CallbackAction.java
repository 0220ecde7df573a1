/*
 * A Runnable whose kind decides both what owner is and what runs. Kind 9 treats owner as a
 * MainMenu and opens a setup dialog chosen by the play mode; every other kind treats owner as
 * SessionCallbacks and calls reset.
 */
package callbacks;

import app.menu.MainMenu;
import app.menu.SessionCallbacks;

import launcher.PlayMode;

/**
 * Menu callbacks by kind: 9 opens the setup of a new game for the play mode (the main menu's
 * New Game), 10 shows the coin balance (the wallet).
 */
public final class CallbackAction implements Runnable {
  public final Object owner;
  public final int kind;

  public CallbackAction(Object owner, int kind) {
    this.owner = owner;
    this.kind = kind;
  }

  @Override
  public void run() {
    // The cast follows kind, so an owner of the wrong type for its kind throws ClassCastException.
    if (kind == 9) {
      MainMenu menu = (MainMenu) owner;
      // Only ONE_PLAYER gets the one-player setup; every other mode, including null, opens the
      // two-player one.
      if (menu.playMode == PlayMode.ONE_PLAYER) {
        menu.dialogs.openOnePlayerSetup();
      } else {
        menu.dialogs.openTwoPlayerSetup();
      }
    } else {
      ((SessionCallbacks) owner).reset();
    }
  }
}
