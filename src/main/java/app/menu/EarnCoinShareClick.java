/*
 * Logs the share click under ui_events, then opens the wallet's progress popup, handing it an
 * ExecutorTask with amount 5.
 */
package app.menu;

public final class EarnCoinShareClick implements Runnable {
  public final CoinWallet wallet;

  public EarnCoinShareClick(CoinWallet wallet, int i) {
    this.wallet = wallet;
  }

  @Override
  public final void run() {
    wallet.gameState.logEvent("ui_events", "earn_coin_share_clicked");
    wallet.progressPopup.show(0L, null, null, new ExecutorTask(wallet, 5));
  }
}
