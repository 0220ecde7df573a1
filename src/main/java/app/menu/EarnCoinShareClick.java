package app.menu;

/**
 * Share-to-earn click handler: logs the click, then schedules the credit work.
 */
public final class EarnCoinShareClick implements Runnable {
  public final CoinWallet host;

  /**
   * The int argument is not used.
   */
  public EarnCoinShareClick(CoinWallet aWallet, int i) {
    this.host = aWallet;
  }

  @Override
  public final void run() {
    CoinWallet wallet = this.host;
    wallet.gameState.logEvent("ui_events", "earn_coin_share_clicked");
    // Scheduled with a zero delay; the ExecutorTask then hands the work to the wallet's executor.
    wallet.progressPopup.show(0L, null, null, new ExecutorTask(wallet, 5));
  }
}
