/*
 * A Runnable for a header's back button; each run calls goBack on the navigation host it was
 * given.
 */
package handlers;

import navigation.NavigationHost;

/**
 * The back button of a page's header row.
 */
public final class HeaderRewardAction implements Runnable {
  public final NavigationHost owner;
  public final int kind;

  public HeaderRewardAction(NavigationHost owner, int kind) {
    this.owner = owner;
    this.kind = kind;
  }

  @Override
  public void run() {
    owner.goBack();
  }
}
