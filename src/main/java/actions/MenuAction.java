package actions;

import ads.AdRewardHandler;

/**
 * The board's menu button: opens the main menu.
 */
public final class MenuAction implements Runnable {
  public final AdRewardHandler owner;
  public final int kind;

  public MenuAction(AdRewardHandler owner, int kind) {
    this.owner = owner;
    this.kind = kind;
  }

  @Override
  public void run() {
    owner.openMenu();
  }
}
