package ads;

import android.view.View;

import com.google.android.gms.ads.AdView;

import logging.Logger;

/**
 * The banner: the ad view and the overlay drawn above it, which the ads-check task adds to and
 * removes from the launcher's layout; refresh() loads a new ad.
 */
public class AdBannerHandle implements BannerHost {

    public final Logger logger;
    public final AdView adView;
    public final View overlayView;

    public AdBannerHandle(Logger logger, AdView adView, View overlayView) {
        this.logger = logger;
        this.adView = adView;
        this.overlayView = overlayView;
    }

    public void refresh() {
        logger.log("Refresh adview", new Object[0]);
        adView.loadAd();
    }
}
