package ads;

import android.app.Activity;
import android.view.View;

import com.google.android.gms.ads.AdView;

import logging.Logger;

/**
 * The banner under the names the launcher's lifecycle calls use: ad is the ad view and footer the
 * overlay view.
 */
public class BannerView extends AdBannerHandle {

    public final AdView ad;
    public final View footer;

    public BannerView(Activity activity, Logger logger) {
        this(logger, new AdView(activity), new View(activity));
    }

    private BannerView(Logger logger, AdView ad, View footer) {
        super(logger, ad, footer);
        this.ad = ad;
        this.footer = footer;
        ad.setId(View.generateViewId());
        footer.setId(View.generateViewId());
    }
}
