/*
 * Installs the store when run, using the purchase manager held by the module, the observer given
 * here and the product configuration. The check first makes repeated runs harmless once the
 * manager reports itself installed.
 */
package app.tasks;

import com.badlogic.gdx.pay.PurchaseObserver;

import app.injection.Shift;
import app.purchase.PurchaseConfig;

/**
 * Installs the store: hands the activity's purchase manager the observer and the products, and
 * lets it fetch their information. Runs once the game has started (launcher.AppEvent.PURCHASE_SUCCESS).
 */
public final class PurchaseSetupAction implements Runnable {
  public final Shift module;
  public final PurchaseObserver observer;
  public final PurchaseConfig purchaseConfig;
  public final int kind;

  public PurchaseSetupAction(Shift module, PurchaseObserver observer, PurchaseConfig purchaseConfig, int kind) {
    this.module = module;
    this.observer = observer;
    this.purchaseConfig = purchaseConfig;
    this.kind = kind;
  }

  @Override
  public void run() {
    // Once the manager is installed, a second run skips install, so this action hands over the
    // observer and config at most once per manager.
    if (!module.purchaseManager.installed()) {
      // The third argument, true, asks gdx-pay to fetch product information as part of install.
      module.purchaseManager.install(observer, purchaseConfig.config, true);
    }
  }
}
