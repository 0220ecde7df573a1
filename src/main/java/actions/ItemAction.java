package actions;

import navigation.NavigationHost;

import app.menu2.MenuItemFactory;

import rewards.RewardCallback;

/**
 * A menu-bar item: runs its callback on the current navigation host, when there is one.
 */
public final class ItemAction implements Runnable {
  public final MenuItemFactory factory;
  public final RewardCallback<NavigationHost> callback;
  public final int kind;

  public ItemAction(MenuItemFactory factory, RewardCallback<NavigationHost> callback, int kind) {
    this.factory = factory;
    this.callback = callback;
    this.kind = kind;
  }

  @Override
  public void run() {
    NavigationHost host = factory.listenerProvider.getValue();
    if (host != null) {
      callback.accept(host);
    }
  }
}
