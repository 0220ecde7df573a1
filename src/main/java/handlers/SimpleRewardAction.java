/*
 * A Runnable for a page's back button; each run calls goBack on the navigation host it was given.
 */
package handlers;

import navigation.NavigationHost;

/**
 * A page's back button.
 */
public final class SimpleRewardAction implements Runnable {
  public final NavigationHost owner;
  public final int kind;

  public SimpleRewardAction(NavigationHost owner, int kind) {
    this.owner = owner;
    this.kind = kind;
  }

  @Override
  public void run() {
    owner.goBack();
  }
}
