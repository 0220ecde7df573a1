/*
 * Runnable that credits `amount` coins to a CoinWallet. It raises the balance, persists it under
 * "coin_balance", flushes, then dispatches a CoinBalanceChangedEvent carrying the old and new
 * values. CoinWallet.addCoinsAsync hands it to the wallet's executor.
 */
package app.menu;

import app.events.CoinBalanceChangedEvent;

import java.util.Objects;

public final class CoinCreditTask implements Runnable {
    public final CoinWallet wallet;
    public final int amount;

    public CoinCreditTask(CoinWallet wallet, int amount) {
        this.wallet = wallet;
        this.amount = amount;
    }

    @Override
    public final void run() {
        CoinWallet wallet = this.wallet;
        int amount = this.amount;
        // A null wallet throws here, outside the try, so the exception propagates instead of being
        // swallowed.
        Objects.requireNonNull(wallet);
        try {
            int old = wallet.balance;
            wallet.balance += amount;
            wallet.preferences.putInteger("coin_balance", wallet.balance);
            wallet.preferences.flush();
            wallet.eventBus.dispatch(new CoinBalanceChangedEvent(old, wallet.balance));
        } catch (RuntimeException e) {
            e.getMessage();
        }
    }
}
