/*
 * Creates the banner's ad view and a plain footer view, each with a generated id (the ad view sets
 * its own).
 */
package ads;

import android.content.Context;
import android.view.View;

/**
 * The banner's two views, laid out below the game: the ad and the footer drawn over it.
 */
public class BannerView implements BannerHost {
  public final AdView ad;
  public final View footer;

  public BannerView(Context context) {
    this.ad = new AdView(context);
    this.footer = new View(context);
    footer.setId(View.generateViewId());
  }
}
