/*
 * Pairs an Activity with a PurchaseManager; WorldMarginProvider reads the Activity's display
 * density from it.
 */
package app.injection;

import android.app.Activity;

import com.badlogic.gdx.pay.PurchaseManager;

public class Shift {

    public final Activity activity;
    public final PurchaseManager purchaseManager;

    public Shift(Activity activity, PurchaseManager inappManager) {
        this.activity = activity;
        this.purchaseManager = inappManager;
    }

}
