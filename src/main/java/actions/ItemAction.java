/*
 * Menu-bar action that reads the host observable on the factory each time it runs, so it acts on
 * whichever host is current at that moment.
 */
package actions;

import navigation.NavigationHost;

import app.menu.MenuItemFactory;

import app.callback.Callback;

/**
 * A menu-bar item: runs its callback on the current navigation host, when there is one.
 */
public final class ItemAction implements Runnable {
  public final MenuItemFactory factory;
  public final Callback<NavigationHost> callback;
  public final int kind;

  public ItemAction(MenuItemFactory factory, Callback<NavigationHost> callback, int kind) {
    this.factory = factory;
    this.callback = callback;
    this.kind = kind;
  }

  @Override
  public void run() {
    NavigationHost host = factory.host.getValue();
    // With no host yet the tap is dropped and the callback is not called.
    if (host != null) {
      callback.accept(host);
    }
  }
}
