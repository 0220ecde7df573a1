package handlers;

import ads.AdRewardHandler;

/**
 * A page's return-to-the-board button.
 */
public final class ActionBinder implements Runnable {
  public final AdRewardHandler owner;
  public final int kind;

  public ActionBinder(AdRewardHandler owner, int kind) {
    this.owner = owner;
    this.kind = kind;
  }

  @Override
  public void run() {
    owner.pushBoardSettings();
  }
}
