package handlers;

import ads.AdRewardHandler;

/**
 * The back button of a page's header row.
 */
public final class HeaderRewardAction implements Runnable {
  public final AdRewardHandler owner;
  public final int kind;

  public HeaderRewardAction(AdRewardHandler owner, int kind) {
    this.owner = owner;
    this.kind = kind;
  }

  @Override
  public void run() {
    owner.goBack();
  }
}
