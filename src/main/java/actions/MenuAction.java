/*
 * Button action that opens the main menu on the navigation host it was given, each time it runs.
 */
package actions;

import navigation.NavigationHost;

/**
 * The board's menu button: opens the main menu.
 */
public final class MenuAction implements Runnable {
  public final NavigationHost owner;
  public final int kind;

  public MenuAction(NavigationHost owner, int kind) {
    this.owner = owner;
    this.kind = kind;
  }

  @Override
  public void run() {
    owner.openMenu();
  }
}
