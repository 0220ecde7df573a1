/*
 * A Runnable for a back button: every run() asks the owner to go back, so one instance serves any
 * number of clicks.
 */
package app.menu;

import navigation.NavigationHost;

/**
 * A page's back button.
 */
public final class HandlerAction implements Runnable {
  public final NavigationHost owner;
  public final int kind;

  public HandlerAction(NavigationHost owner, int kind) {
    this.owner = owner;
    this.kind = kind;
  }

  @Override
  public void run() {
    owner.goBack();
  }
}
