// Stand-in for com.google.android.gms.ads.AdView (Google Mobile Ads is not served here): a banner
// view that shows nothing; it keeps whether an ad was loaded and whether it is paused or destroyed.
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {

    private int loads;
    private boolean paused;
    private boolean destroyed;

    public AdView(Context context) {
        super(context);
    }

    /** Loads an ad: nothing is shown, the load is counted. */
    public void loadAd() {
        if (!destroyed) {
            loads++;
        }
    }

    public void pause() {
        paused = true;
    }

    public void resume() {
        paused = false;
    }

    public void destroy() {
        destroyed = true;
    }

    public int getLoadCount() {
        return loads;
    }

    public boolean isPaused() {
        return paused;
    }

    public boolean isDestroyed() {
        return destroyed;
    }
}
