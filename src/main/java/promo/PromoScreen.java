/*
 * Holds only the activity the promotion screen is shown over.
 */
package promo;

import android.app.Activity;

/** The house-ad promotion's screen over the launcher activity (a new one on every get()). */
public final class PromoScreen {
  public final Activity activity;

  public PromoScreen(Activity activity) {
    this.activity = activity;
  }
}
