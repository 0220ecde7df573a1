package chess.promo;

import android.app.UiModeManager;
import android.content.Context;
import android.content.res.Configuration;

import translation.Translator;

/**
 * What the device and the edition allow: a TV or a large screen (read from the device's
 * configuration), no desktop on Android, and premium when the remove-ads purchase is owned; ads
 * (and the room kept for the banner) are enabled only while it is not.
 */
public class Assets {
  public final boolean tv;
  public final boolean largeScreen;
  public final Translator premium;

  public Assets(Context context, Translator premium) {
    UiModeManager uiMode = (UiModeManager) context.getSystemService(Context.UI_MODE_SERVICE);
    this.tv = uiMode != null && uiMode.getCurrentModeType() == Configuration.UI_MODE_TYPE_TELEVISION;
    int size = context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
    this.largeScreen = size >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    this.premium = premium;
  }

  public boolean isTv() {
    return tv;
  }

  public boolean isLargeScreen() {
    return largeScreen;
  }

  public boolean isCompact() {
    return !largeScreen;
  }

  public boolean isDesktop() {
    return false;
  }

  public boolean isPremium() {
    return premium.isPurchased();
  }

  public boolean isEnabled() {
    return !isPremium();
  }

  public boolean isDisabled() {
    return !isEnabled();
  }

  /** Shown: the device has no room for ads (a TV) or the user is premium. */
  public boolean isShown() {
    return tv || isPremium();
  }

  public boolean isLocked() {
    return false;
  }
}
