package app.menu;

/**
 * Moves the coin credit onto the wallet's executor, passing amount through unchanged.
 */
public final class ExecutorTask implements Runnable {
  public final CoinWallet wallet;

  public final int amount;
  public ExecutorTask(CoinWallet wallet, int amount) {
    this.amount = amount;
    this.wallet = wallet;
  }

  @Override
  public final void run() {
    wallet.executor.execute(new CoinCreditTask(wallet, amount));
  }
}
