package app.menu;

import ads.AdRewardHandler;

/**
 * The return-to-the-board button of a page's header row.
 */
public final class BindedAction implements Runnable {
  public final AdRewardHandler owner;
  public final int kind;

  public BindedAction(AdRewardHandler owner, int kind) {
    this.owner = owner;
    this.kind = kind;
  }

  @Override
  public void run() {
    owner.pushBoardSettings();
  }
}
