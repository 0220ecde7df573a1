/*
 * A Runnable for a page button; each run calls pushBoardSettings on the navigation host it was
 * given.
 */
package handlers;

import navigation.NavigationHost;

/**
 * A page's return-to-the-board button.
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
    owner.pushBoardSettings();
  }
}
