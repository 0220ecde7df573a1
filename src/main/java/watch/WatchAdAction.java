/*
 * Rewards an ad view. The click is logged to ui_events first, so it is recorded even if asking the
 * wallet to add the reward throws.
 */
package watch;

import app.menu.CoinWallet;

/**
 * The coin prompt's "Watch Ad" offer: the click is logged and the reward credited to the wallet.
 */
public final class WatchAdAction implements Runnable {
  public final CoinWallet wallet;
  public final int reward;
  public final int kind;

  public WatchAdAction(CoinWallet wallet, int reward, int kind) {
    this.wallet = wallet;
    this.reward = reward;
    this.kind = kind;
  }

  @Override
  public void run() {
    wallet.gameState.logEvent("ui_events", "earn_coin_watch_ad_clicked");
    wallet.addCoinsAsync(reward);
  }
}
