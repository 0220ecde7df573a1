package app.menu;

/**
 * Moves the coin credit onto the wallet's executor, passing i through unchanged.
 */
public final class ExecutorTask implements Runnable {
  public final CoinWallet host;

  public final int i;
  public ExecutorTask(CoinWallet aWallet, int i) {
    this.i = i;
    this.host = aWallet;
  }

  @Override
  public final void run() {
    CoinWallet wallet = this.host;
    wallet.executor.execute(new CoinCreditTask(wallet, i));
  }
}
