/*
 * Runnable that shows or hides the banner ad views in the launcher's root layout. Kind 0 only
 * removes the ad view and overlay. Any other kind works out from settings, purchase status,
 * expiry, preferences and TV mode whether ads are active, and if so queues restore and check tasks
 * and adds and refreshes the banner. That path also ends by storing the launcher's activity in the
 * component's activity holder.
 */
package launcher;

import android.util.Log;
import android.widget.RelativeLayout;

import androidx.fragment.app.w0_2;

import ads.AdBannerHandle;
import ads.AdHandle;
import ads.AdSettings;
import translation.Translator;

import check.CheckTask;

import com.rensalix.AndroidLauncher;

import app.events.Event;
import app.events.EventDispatcher;

import app.injection.AntichessComponent;

import java.util.Calendar;
import java.util.concurrent.Executor;

import logging.LogWriter;

import restore.RestoreTask;

public final class AdViewTask implements Runnable {
  public final int kind;
  public final AndroidLauncher.LauncherState launcher;

  public AdViewTask(AndroidLauncher.LauncherState launcher, int kind) {
    this.kind = kind;
    this.launcher = launcher;
  }
  
  @Override
  public void run() {
    switch (this.kind) {
      case 0: {
        // Kind 0 assumes lifecycleHandler is an AdBannerHandle and casts it without a null check.
        AdBannerHandle handle = (AdBannerHandle) this.launcher.lifecycleHandler;
        RelativeLayout rootLayout = this.launcher.rootLayout;
        ((LogWriter) handle.logger).log("Remove adview called", new Object[0]);
        rootLayout.removeView(handle.adView);
        rootLayout.removeView(handle.overlayView);
        return;
      }
      default:
        break;
    } 
    AdSettings adSettings = ((AntichessComponent)this.launcher.component).soundProvider.get();
    Translator translator = ((AntichessComponent)this.launcher.component).translatorProvider.get();
    boolean bannerAdsEnabled = true;
    // Ads are active only when enabled in settings and the translator reports no purchase.
    boolean adsActive = adSettings.enabled && !translator.isPurchased();
    // An expiry still in the future turns ads off.
    if (adSettings.expiry != null && Calendar.getInstance().compareTo(adSettings.expiry) < 0)
      adsActive = false; 
    // The exit-ads flag is read but not used here.
    ((AntichessComponent)this.launcher.component).vibrationProvider.get().getBoolean("exit_ads_enabled", false);
    EventDispatcher<Event> eventDispatcher = ((AntichessComponent)this.launcher.component).getScheduler();
    Executor executor = ((AntichessComponent)this.launcher.component).executor.get();
    // Restore and check tasks go to the component executor. purchaseRestore runs on this thread,
    // and any Throwable from it is ignored so the check task is still queued.
    if (!this.launcher.skipPromo && adsActive && !this.launcher.promoEligible) {
      executor.execute(new RestoreTask(this.launcher, eventDispatcher, 2));
      try {
        ((AntichessComponent)this.launcher.component).purchaseManager.get().purchaseRestore();
      } catch (Throwable throwable) {}
      executor.execute(new CheckTask(this.launcher, eventDispatcher, 5));
    } 
    boolean isTv = ((AntichessComponent)this.launcher.component).getNavigator().isTv();
    // The banner stays off without a handler, on TV, or when the banner_ads_enabled preference is
    // false. That preference's default comes from adSettings.banner.
    if (this.launcher.lifecycleHandler == null
        || !((AntichessComponent)this.launcher.component).vibrationProvider.get().getBoolean("banner_ads_enabled", w0_2.d(adSettings.banner))
        || isTv)
      bannerAdsEnabled = false; 
    Log.d("Adview", "Is TV " + isTv + " bannerAdsEnabled " + bannerAdsEnabled);
    if (!this.launcher.skipPromo && adsActive && bannerAdsEnabled) {
      if (this.launcher.lifecycleHandler != null) {
        Log.d("Adview", "Adding an adview");
        AdBannerHandle handle = (AdBannerHandle) this.launcher.lifecycleHandler;
        RelativeLayout rootLayout = this.launcher.rootLayout;
        ((LogWriter) handle.logger).log("Add adview called", new Object[0]);
        // The overlay is added after the ad view and then brought to front, so it draws above it.
        rootLayout.addView(handle.adView);
        rootLayout.addView(handle.overlayView);
        handle.overlayView.bringToFront();
      } 
      AdHandle adHandle = this.launcher.lifecycleHandler;
      if (adHandle != null)
        ((AdBannerHandle) adHandle).refresh(); 
    } 
    ((AntichessComponent)this.launcher.component).activityHolder.get().activity = this.launcher.activity;
  }
}
