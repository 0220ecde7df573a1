/*
 * Button action that picks a host call by kind: 2 the load dialog, 3 the sound toggle, 6 more
 * apps; any other kind, 7 included, pushes the board settings.
 */
package actions;

import navigation.NavigationHost;

/**
 * Screen buttons by kind: 2 the load slots, 3 the sound toggle, 6 more apps, 7 back to the board.
 */
public final class TextAction implements Runnable {
  public final NavigationHost owner;
  public final int kind;

  public TextAction(NavigationHost owner, int kind) {
    this.owner = owner;
    this.kind = kind;
  }

  @Override
  public void run() {
    switch (kind) {
      case 2: owner.showLoadDialog(); return;
      case 3: owner.toggleSound(); return;
      case 6: owner.showMoreApps(); return;
      default: owner.pushBoardSettings();
    }
  }
}
