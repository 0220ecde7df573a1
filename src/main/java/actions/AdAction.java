/*
 * Button action chosen by kind: 2 opens the online menu through the host, and any other kind, such
 * as 5, pushes the board settings.
 */
package actions;

import navigation.NavigationHost;

/**
 * Screen buttons by kind: 2 the online menu, 5 back to the board.
 */
public final class AdAction implements Runnable {
  public final NavigationHost owner;
  public final int kind;

  public AdAction(NavigationHost owner, int kind) {
    this.owner = owner;
    this.kind = kind;
  }

  @Override
  public void run() {
    switch (kind) {
      case 2: owner.showOnlineMenu(); return;
      default: owner.pushBoardSettings();
    }
  }
}
