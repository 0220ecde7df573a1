package handlers;

import ads.AdRewardHandler;

/**
 * A page's back button.
 */
public final class SimpleRewardAction implements Runnable {
  public final AdRewardHandler owner;
  public final int kind;

  public SimpleRewardAction(AdRewardHandler owner, int kind) {
    this.owner = owner;
    this.kind = kind;
  }

  @Override
  public void run() {
    owner.goBack();
  }
}
