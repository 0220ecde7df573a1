/*
 * Reacts to gdx-pay store callbacks for the single entitlement in the given PurchaseConfig.
 * Restores and purchases of that product set the purchased flag on premium and post events to the
 * dispatcher, while install, restore and purchase errors are only logged. The flag and the
 * dispatcher are shared with the rest of the app, and every product match goes through
 * isRemoveAds.
 */
package app.purchase;

import com.badlogic.gdx.pay.PurchaseObserver;
import com.badlogic.gdx.pay.Transaction;

import app.events.Event;
import app.events.EventDispatcher;
import app.events.GameEvent;
import app.events.RemoveAdsPurchasedEvent;
import app.events.UiEvent;
import logging.LogWriter;
import logging.Logger;
import logging.LogWriterFactory;
import translation.Translator;

/**
 * Hears the store's answers. Owning the remove-ads product (bought now, or restored) sets the
 * premium flag, which turns the ads off, and tells the event bus: REMOVE_ADS_PURCHASED and
 * IN_APP_PURCHASE_PURCHASED for a purchase, REMOVE_ADS_RESTORED for a restore,
 * IN_APP_PURCHASE_CANCELLED for a cancelled one.
 */
public final class RemoveAdsObserver implements PurchaseObserver {
  public final EventDispatcher<Event> events;
  public final Translator premium;
  public final PurchaseConfig purchaseConfig;
  public final Logger logger;

  public RemoveAdsObserver(EventDispatcher<Event> events, Translator premium, PurchaseConfig purchaseConfig, LogWriterFactory loggerFactory) {
    this.events = events;
    this.premium = premium;
    this.purchaseConfig = purchaseConfig;
    this.logger = loggerFactory.getLogger(RemoveAdsObserver.class);
  }

  /**
   * A null transaction, or one for another product id, does not count as the remove-ads purchase.
   */
  private boolean isRemoveAds(Transaction transaction) {
    return transaction != null && purchaseConfig.productId.equals(transaction.getIdentifier());
  }

  @Override
  public void handleInstall() {
    ((LogWriter) logger).log("Purchase manager installed", new Object[0]);
  }

  @Override
  public void handleInstallError(Throwable e) {
    ((LogWriter) logger).log("Purchase manager install error %s", new Object[] {e.getMessage()});
  }

  @Override
  public void handleRestore(Transaction[] transactions) {
    for (Transaction transaction : transactions) {
      // The flag guard makes a restore announce at most once, even when several restored
      // transactions match or the product was already owned.
      if (isRemoveAds(transaction) && !premium.purchased) {
        premium.purchased = true;
        events.dispatch(new UiEvent(9));
      }
    }
  }

  @Override
  public void handleRestoreError(Throwable e) {
    ((LogWriter) logger).log("Restore error %s", new Object[] {e.getMessage()});
  }

  @Override
  public void handlePurchase(Transaction transaction) {
    // This event goes out for every completed purchase, before the product check; only the
    // remove-ads product then sets the flag and sends the purchased event.
    events.dispatch(new GameEvent(3));
    if (isRemoveAds(transaction)) {
      premium.purchased = true;
      events.dispatch(new RemoveAdsPurchasedEvent());
    }
  }

  @Override
  public void handlePurchaseError(Throwable e) {
    ((LogWriter) logger).log("Purchase error %s", new Object[] {e.getMessage()});
  }

  @Override
  public void handlePurchaseCanceled() {
    events.dispatch(new UiEvent(4));
  }
}
