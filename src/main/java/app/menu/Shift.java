/*
 * Runs one navigation action chosen by kind when it is triggered.
 */
package app.menu;

import navigation.NavigationHost;

/**
 * Screen buttons by kind: 1 more apps, 5 back.
 */
public final class Shift implements Runnable {
  public final NavigationHost owner;
  public final int kind;

  public Shift(NavigationHost owner, int kind) {
    this.owner = owner;
    this.kind = kind;
  }

  @Override
  public void run() {
    // Only kind 1 shows more apps; every other kind, not just 5, goes back.
    if (kind == 1) {
      owner.showMoreApps();
    } else {
      owner.goBack();
    }
  }
}
