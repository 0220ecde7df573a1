/*
 * Handles a click on an item button. It reads the balance, the cost and the unlock state, then
 * either stops, applies the item at once, or asks gameSession to confirm before running
 * PurchaseConfirmAction.
 */
package app.menu;

import app.observable.Observable;

public final class PurchaseOrSelectAction implements Runnable {
    public final ItemChooserScreen menu;
    public final Observable balance;
    public final PieceSetItem item;

    public PurchaseOrSelectAction(ItemChooserScreen owner, Observable balance, PieceSetItem item) {
        this.menu = owner;
        this.balance = balance;
        this.item = item;
    }

    public final void run() {
        ItemChooserScreen menu = this.menu;
        Observable balance = this.balance;
        PieceSetItem item = this.item;

        int balanceScore = menu.balanceSource.getScore();
        int cost = item.getRating();
        String itemId = item.getSuffix();
        boolean unlocked = menu.balanceSource.isUnlocked(itemId);
        // Only locked items the balance cannot cover stop here. With 30 coins, a locked 50-coin
        // item stops, while an unlocked 50-coin item goes on.
        if (balanceScore < cost && !unlocked) {
            menu.balanceSource.save();
            return;
        }

        var task = new PurchaseConfirmAction(menu, item, cost, balance);

        // Owned or free items are applied right away; others need confirmation first.
        if (unlocked || cost == 0) {
            // A locked item costing 0 passes the check above for any balance of 0 or more, and it
            // is applied without a dialog.
            task.run();
        } else {
            // With a cost of 50, the second line reads "for 50 game coins?"; the task is handed to
            // showConfirmDialog rather than run here.
            String msg = "Would you like to purchase this asset\n" + "for " + cost + " game coins?";
            menu.gameSession.showConfirmDialog(msg, task);
        }
    }
}
