/*
 * A button callback that, when run, asks the owning screen's host to restart with the sides
 * swapped.
 */
package modes;

import app.menu.GameScreen;

/**
 * The board column's toggle button: starts the game again with the sides swapped.
 */
public final class ModeAction implements Runnable {
  public final GameScreen owner;
  public final int kind;

  public ModeAction(GameScreen owner, int kind) {
    this.owner = owner;
    this.kind = kind;
  }

  @Override
  public void run() {
    owner.host.restartWithSwap();
  }
}
