/*
 * A Runnable that asks the owning screen's host to show the theme hub.
 */
package extras;

import app.menu.GameScreen;

/**
 * The board column's extra button: opens the theme hub, where coins buy pieces and backgrounds.
 */
public final class ExtraAction implements Runnable {
  public final GameScreen owner;
  public final int kind;

  public ExtraAction(GameScreen owner, int kind) {
    this.owner = owner;
    this.kind = kind;
  }

  @Override
  public void run() {
    // owner.host must be set by the time the button is clicked.
    owner.host.showThemeHub();
  }
}
