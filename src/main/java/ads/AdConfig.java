/*
 * Counts full-screen ad showings and skips them once the ads are bought off; apply does the same
 * as refresh.
 */
package ads;

import android.util.Log;

import translation.Translator;

/**
 * The full-screen ad. No ad network SDK is part of this project: refresh loads an empty ad and
 * shows it unless the ads are bought off; it shows nothing and reports itself closed at once.
 */
public class AdConfig {
  public final Translator premium;
  public int shown;

  public AdConfig(Translator premium) {
    this.premium = premium;
  }

  public void refresh() {
    if (premium.isPurchased()) {
      return;
    }
    // Only refreshes made before a purchase are counted, so the count stays put after one.
    shown++;
    Log.i("Ads", "full-screen ad shown (empty) and closed");
  }

  public void apply() {
    refresh();
  }
}
