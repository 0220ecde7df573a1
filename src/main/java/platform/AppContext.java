/*
 * An enum of build targets, with checks for mobile, tablet and ads; the tablet check reads screen
 * metrics from the libGDX graphics module.
 */
package platform;

import com.badlogic.gdx.Gdx;

/**
 * The store or platform the app was built for. The order matters: ActionProvider picks the ads
 * by ordinal (0 and 1 real ads, 2 chess ads, any other none).
 */
public enum AppContext {
  GOOGLE, GOOGLE_INSTANT, AMAZON, IOS, OSX, HTML, WINDOWS;

  /** Phones and tablets: the Android stores and iOS. */
  public boolean isMobile() {
    return this == GOOGLE || this == GOOGLE_INSTANT || this == AMAZON || this == IOS;
  }

  /** A phone or tablet build on a screen at least 600 density-independent pixels across. */
  public boolean isTablet() {
    // Returns false before Gdx.graphics exists or when density is zero, which also avoids a
    // division by zero; e.g. 1080 px across at density 2.625 gives about 411, a phone.
    return isMobile() && Gdx.graphics != null && Gdx.graphics.getDensity() > 0
        && Math.min(Gdx.graphics.getWidth(), Gdx.graphics.getHeight()) / Gdx.graphics.getDensity() >= 600;
  }

  /** The builds that show ads: the Android stores (ActionProvider picks their ads by ordinal). */
  public boolean isAdsEnabled() {
    // Depends on declaration order: every constant up to AMAZON passes, so a new constant placed
    // before it would show ads.
    return ordinal() <= AMAZON.ordinal();
  }
}
