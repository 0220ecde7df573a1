/*
 * Button action that navigates through its host: kind 4 opens online play, and every other kind,
 * 1, 2 and 5 included, goes back to the board settings.
 */
package actions;

import navigation.NavigationHost;

/**
 * A screen's return-to-the-board button (1, 2, 5), or the online menu's quick game (4).
 */
public final class ActionBinder implements Runnable {
  public final NavigationHost owner;
  public final int kind;

  public ActionBinder(NavigationHost owner, int kind) {
    this.owner = owner;
    this.kind = kind;
  }

  @Override
  public void run() {
    switch (kind) {
      case 4: owner.showOnlinePlay(); return;
      default: owner.pushBoardSettings();
    }
  }
}
