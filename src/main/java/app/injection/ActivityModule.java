/*
 * Adds nothing of its own: the constructor hands the activity and the purchase manager straight to
 * Shift, so every binding comes from Shift.
 */
package app.injection;

import android.app.Activity;

import com.badlogic.gdx.pay.PurchaseManager;

/**
 * The activity module under the name the launcher and the activity-bound providers use; it is the
 * same module as Shift, so both kinds of providers take the one instance.
 */
public class ActivityModule extends Shift {

    public ActivityModule(Activity activity, PurchaseManager purchaseManager) {
        super(activity, purchaseManager);
    }
}
