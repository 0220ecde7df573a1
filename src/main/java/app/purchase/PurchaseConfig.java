/*
 * Builds the gdx-pay store configuration with one entitlement offer for the product id given;
 * RemoveAdsObserver compares every transaction's identifier against that same id.
 */
package app.purchase;

import com.badlogic.gdx.pay.Offer;
import com.badlogic.gdx.pay.OfferType;
import com.badlogic.gdx.pay.PurchaseManagerConfig;

/**
 * The store's products: one entitlement, the purchase that removes the ads.
 */
public final class PurchaseConfig {
  public static final String REMOVE_ADS = "remove_ads";

  public final String productId;
  public final PurchaseManagerConfig config = new PurchaseManagerConfig();

  public PurchaseConfig(String productId) {
    this.productId = productId;
    config.addOffer(new Offer().setType(OfferType.ENTITLEMENT).setIdentifier(productId));
  }
}
