/*
 * Banner handle that holds its ad view, the overlay and a logger; refresh asks the ad view to load
 * again.
 */
package ads;

import android.app.Activity;

import logging.Logger;
import logging.LogWriterFactory;

/**
 * The banner as AdViewTask attaches and removes it: the ad view, the overlay over it, and a
 * refresh that loads a new ad.
 */
public class AdBannerHandle extends BannerView {
  public final Logger logger;
  public final AdView adView;
  public final android.view.View overlayView;

  public AdBannerHandle(Activity activity, LogWriterFactory loggerFactory) {
    super(activity);
    this.logger = loggerFactory.getLogger(AdBannerHandle.class);
    // Assigned after super(activity) has created ad and footer, so both fields point at those same
    // views.
    this.adView = ad;
    this.overlayView = footer;
  }

  public void refresh() {
    adView.loadAd();
  }
}
