/*
 * Ad view that counts its loads and keeps a paused flag instead of drawing anything.
 */
package ads;

import android.content.Context;
import android.util.Log;
import android.view.View;

/**
 * The banner's ad view. No ad network SDK is part of this project, so the ad it loads is empty:
 * it is counted and logged, and nothing is drawn.
 */
public class AdView extends View {
  public int loads;
  public boolean paused;

  public AdView(Context context) {
    super(context);
    // A generated id gives the view its own identity within its layout.
    setId(View.generateViewId());
  }

  public void loadAd() {
    loads++;
    Log.i("Ads", "banner loaded (empty)");
  }

  public void pause() {
    paused = true;
  }

  public void resume() {
    paused = false;
  }

  /**
   * destroy leaves the view paused; a later resume sets it running again.
   */
  public void destroy() {
    paused = true;
  }
}
