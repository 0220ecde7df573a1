package app.menu;

import ads.AdRewardHandler;

/**
 * A page's back button.
 */
public final class HandlerAction implements Runnable {
  public final AdRewardHandler owner;
  public final int kind;

  public HandlerAction(AdRewardHandler owner, int kind) {
    this.owner = owner;
    this.kind = kind;
  }

  @Override
  public void run() {
    owner.goBack();
  }
}
