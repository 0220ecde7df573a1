// Stand-in for gdx-pay's Amazon in-app purchasing back-end (not served here): a store that answers
// unpaid, see UnpaidStore.
package com.badlogic.gdx.pay.android.amazon;

import android.app.Activity;

import com.badlogic.gdx.pay.PurchaseManagerConfig;
import com.badlogic.gdx.pay.android.UnpaidStore;

public class PurchaseManagerAndroidAmazon extends UnpaidStore {
    public PurchaseManagerAndroidAmazon(Activity activity, int requestCode) {
        super(PurchaseManagerConfig.STORE_NAME_ANDROID_AMAZON, activity);
    }
}
