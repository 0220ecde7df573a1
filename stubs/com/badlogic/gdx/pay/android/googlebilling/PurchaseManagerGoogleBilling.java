// Stand-in for gdx-pay's Google Play Billing back-end (not served here): a store that answers
// unpaid, see UnpaidStore.
package com.badlogic.gdx.pay.android.googlebilling;

import android.app.Activity;

import com.badlogic.gdx.pay.PurchaseManagerConfig;
import com.badlogic.gdx.pay.android.UnpaidStore;

public class PurchaseManagerGoogleBilling extends UnpaidStore {
    public PurchaseManagerGoogleBilling(Activity activity) {
        super(PurchaseManagerConfig.STORE_NAME_ANDROID_GOOGLE, activity);
    }
}
