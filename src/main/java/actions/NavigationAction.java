/*
 * Button action that picks a host navigation call by kind: 4 lists the running matches, 6 opens
 * the piece-set chooser, and any other kind, 1 included, pushes the board settings.
 */
package actions;

import navigation.NavigationHost;

/**
 * Screen buttons by kind: 1 back to the board, 4 the running online games, 6 the piece-set chooser.
 */
public final class NavigationAction implements Runnable {
  public final NavigationHost owner;
  public final int kind;

  public NavigationAction(NavigationHost owner, int kind) {
    this.owner = owner;
    this.kind = kind;
  }

  @Override
  public void run() {
    switch (kind) {
      case 4: owner.showMatches(); return;
      case 6: owner.showPieceSetChooser(); return;
      default: owner.pushBoardSettings();
    }
  }
}
