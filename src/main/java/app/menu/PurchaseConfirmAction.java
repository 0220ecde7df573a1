/*
 * Completes the purchase of one item at a fixed price on an ItemChooserScreen, with tryPurchase
 * deciding the outcome. On success it dispatches an ItemPurchasedEvent, applies the item and
 * refreshes the item's button text through the Observable that holds the button. On failure it
 * only calls save.
 */
package app.menu;

import app.events.ItemPurchasedEvent;
import app.observable.Observable;
import controls.TextButtonWidget;

public final class PurchaseConfirmAction implements Runnable {
    public final ItemChooserScreen menu;
    public final PieceSetItem item;
    public final int price;
    public final Observable balance;

    public PurchaseConfirmAction(ItemChooserScreen menu, PieceSetItem item, int price, Observable balance) {
        this.menu = menu;
        this.item = item;
        this.price = price;
        this.balance = balance;
    }

    @Override
    public final void run() {
        ItemChooserScreen menu = this.menu;
        PieceSetItem item = this.item;
        int price = this.price;
        Observable balance = this.balance;
        String itemSuffix = item.getSuffix();
        boolean confirmed = menu.balanceSource.tryPurchase(itemSuffix, price);
        // PurchaseOrSelectAction also routes owned and free items here, passing their rating as
        // the price.
        if (confirmed) {
            menu.eventBus.dispatch(new ItemPurchasedEvent(item.getSuffix(), price));
            menu.applyItem(item);

            // The Observable holds this item's button, set by populateItems right after the button
            // was built.
            TextButtonWidget button = (TextButtonWidget) balance.getValue();
            String text = menu.getButtonText(item);
            button.setText(text);
        } else {
            menu.balanceSource.save();
        }
    }
}
