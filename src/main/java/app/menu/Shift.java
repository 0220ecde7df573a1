package app.menu;

import ads.AdRewardHandler;

/**
 * Screen buttons by kind: 1 more apps, 5 back.
 */
public final class Shift implements Runnable {
  public final AdRewardHandler owner;
  public final int kind;

  public Shift(AdRewardHandler owner, int kind) {
    this.owner = owner;
    this.kind = kind;
  }

  @Override
  public void run() {
    if (kind == 1) {
      owner.showHelp();
    } else {
      owner.goBack();
    }
  }
}
