/*
 * Answers device and edition questions from three held objects: the Android context for system
 * services and configuration, the app context for the store and platform, and the translator for
 * the purchase state. Every query is recomputed on each call, so a change of UI mode, screen
 * configuration or purchase shows up at once.
 */
package chess.promo;

import android.app.UiModeManager;
import android.content.Context;
import android.content.res.Configuration;

import app.navigation.Navigator;
import platform.AppContext;
import translation.Translator;

/**
 * What the app runs on and in which edition: the device kind (TV, desktop, screen size) and
 * whether the premium purchase is owned, which turns the ads off.
 */
public class Assets implements Navigator {
  public final Context context;
  public final AppContext appContext;
  public final Translator translator;

  public Assets(Context context, AppContext appContext, Translator translator) {
    this.context = context;
    this.appContext = appContext;
    this.translator = translator;
  }

  /**
   * Premium follows the translator's purchase flag; owning the purchase makes isEnabled false.
   */
  public boolean isPremium() {
    return translator.isPurchased();
  }

  /** Ads are shown: a mobile store build without the premium purchase. */
  public boolean isEnabled() {
    return appContext.isMobile() && !isPremium();
  }

  /** The launcher's name for isEnabled: the ads are shown. */
  public boolean isShown() {
    return isEnabled();
  }

  public boolean isDisabled() {
    return !isEnabled();
  }

  public boolean isTv() {
    // A missing UI mode service counts as not a TV rather than failing.
    UiModeManager modes = (UiModeManager) context.getSystemService(Context.UI_MODE_SERVICE);
    return modes != null && modes.getCurrentModeType() == Configuration.UI_MODE_TYPE_TELEVISION;
  }

  public boolean isDesktop() {
    return appContext == AppContext.OSX || appContext == AppContext.WINDOWS;
  }

  public boolean isLargeScreen() {
    // Masking keeps only the size bits, so LARGE and XLARGE layouts both count as large.
    int size = context.getResources().getConfiguration().screenLayout
        & Configuration.SCREENLAYOUT_SIZE_MASK;
    return size >= Configuration.SCREENLAYOUT_SIZE_LARGE;
  }

  /** A phone-sized screen, where the controls are drawn smaller. */
  public boolean isCompact() {
    return !isLargeScreen() && !isTv() && !isDesktop();
  }

  /** Nobody sits across the screen (TV, desktop), so the second side's pieces stay upright. */
  public boolean isLocked() {
    return isTv() || isDesktop();
  }
}
