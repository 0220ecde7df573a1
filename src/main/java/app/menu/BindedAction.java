/*
 * Binds a host to one navigation step: every run() asks the owner to push the board settings page,
 * so one instance serves repeated clicks.
 */
package app.menu;

import navigation.NavigationHost;

/**
 * The return-to-the-board button of a page's header row.
 */
public final class BindedAction implements Runnable {
  public final NavigationHost owner;
  public final int kind;

  public BindedAction(NavigationHost owner, int kind) {
    this.owner = owner;
    this.kind = kind;
  }

  @Override
  public void run() {
    owner.pushBoardSettings();
  }
}
