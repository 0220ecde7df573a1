/*
 * Button action that calls one host navigation method chosen by kind; kinds 2, 3 and 6 have their
 * own screens, and any other kind, 1 included, goes back.
 */
package actions;

import navigation.NavigationHost;

/**
 * Screen buttons by kind: 1 back, 2 the save slots, 3 the theme hub, 6 the board-texture chooser.
 */
public final class IconAction implements Runnable {
  public final NavigationHost owner;
  public final int kind;

  public IconAction(NavigationHost owner, int kind) {
    this.owner = owner;
    this.kind = kind;
  }

  @Override
  public void run() {
    switch (kind) {
      case 2: owner.showSaveDialog(); return;
      case 3: owner.showThemeHub(); return;
      case 6: owner.showBoardTextureChooser(); return;
      default: owner.goBack();
    }
  }
}
