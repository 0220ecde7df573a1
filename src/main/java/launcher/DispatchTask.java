/*
 * Runnable that performs one of several small UI or state actions, chosen by `kind`, on the
 * `value` it was built with. Each case casts `value` to the type that case expects, so kind and
 * value must be created as a matching pair. Any kind from 14 up, or a negative kind, falls to the
 * default, which dismisses a progress dialog.
 */
package launcher;

import android.app.ProgressDialog;

import storage.PreferenceFiles;

import com.rensalix.AndroidLauncher;

import ads.AdConfig;

import errors.ErrorLog;

import app.events.StateEvent;
import app.events.UiEvent;

import java.util.Map;

import logging.LogWriter;
import logging.Logger;

import play.PlayScreen;

import purchases.PurchaseHandler;

import resolve.Resolver;

import scheduling.Channel;
import scheduling.Lookup;
import scheduling.Registry;
import scheduling.Subscription;

import app.menu.CoinWallet;
import app.menu.GameScreen;
import app.menu.ThemeSource;
import app.menu.LeaderboardItem;
import app.menu.LeaderboardScreen;
import app.menu.MainMenu;
import app.menu.OnlineMenuScreen;
import app.menu.PreferenceChooser;
import app.menu.ThemeChooserScreen;

import app.stats.ProgressPopup;

import app.widgets.ProgressHolder;

public final class DispatchTask implements Runnable {
  public final Object value;
  
  public final int kind;
  
  @Override
  public void run() {
    switch (this.kind) {
      case 0: {
        AndroidLauncher.LauncherState launcher = (AndroidLauncher.LauncherState) this.value;
        try {
          // Posts an AdViewTask of kind 0, which removes the banner views, to the UI thread. A
          // RuntimeException from posting is caught and ignored.
          launcher.activity.runOnUiThread(new AdViewTask(launcher, 0));
        } catch (RuntimeException runtimeException) {
          runtimeException.getMessage();
        } 
        return;
      }
      case 1:
        // For each enabled channel with a lookup source, fetches a value by the subscription's
        // params id and updates the subscription when the lookup returns non-null.
        for (Map.Entry<Channel, Subscription> entry : ((Registry) this.value).subscriptions.entrySet()) {
          if (entry.getKey().enabled) {
            Subscription subscription = entry.getValue();
            Lookup lookup = subscription.source;
            if (lookup != null) {
              Long next = lookup.find(subscription.params.id);
              if (next != null)
                subscription.update(next); 
            } 
          } 
        } 
        return;
      case 2: {
        PurchaseHandler handler = (PurchaseHandler) this.value;
        // The StateEvent(8) is dispatched before the availability check, so it goes out even when
        // no purchase follows.
        handler.state.dispatcher.dispatch(new StateEvent(8));
        if (handler.state.checker.isAvailable()) {
          try {
            // Restores purchases before buying the checker's productId. Any Throwable is logged
            // with its message and ErrorLog description and does not propagate.
            handler.state.purchaseManager.purchaseRestore();
            PurchaseHandler.State state = handler.state;
            state.purchaseManager.purchase(state.checker.productId);
          } catch (Throwable throwable) {
            Logger logger = handler.logger;
            Object[] args = { throwable.getMessage(), ErrorLog.describe(throwable) };
            ((LogWriter) logger).log("Error handling purchase %s %s", args);
          } 
        } 
        return;
      }
      case 3:
        ((ProgressPopup) this.value).show(0L, null, null, null);
        return;
      case 4: {
        PreferenceChooser chooser = (PreferenceChooser) this.value;
        // Loads the theme preferences once and keeps the first result.
        if (chooser.preferences == null)
          chooser.preferences = PreferenceFiles.preferences(chooser.gameState, "theme"); 
        return;
      }
      case 5: {
        LeaderboardScreen screen = (LeaderboardScreen) this.value;
        LeaderboardItem item = screen.leaderboardItem;
        if (item != null)
          screen.signInButton.setText(item.enabled ? app.util.StringTable.get(32) : app.util.StringTable.get(33)); 
        LeaderboardItem current = screen.leaderboardItem;
        if (current != null)
          screen.scoreStore.update(current.index, !current.enabled); 
        return;
      }
      case 6: {
        GameScreen screen = (GameScreen) this.value;
        screen.events.dispatch(new StateEvent(12));
        // Dispatches StateEvent(12) before saving settings.
        screen.settings.save();
        return;
      }
      case 7: {
        MainMenu menu = (MainMenu) this.value;
        if (menu.featureFlag.enabled) {
          menu.dialogs.open();
        } else {
          menu.dialogs.show(Channel.PRIMARY, false);
        } 
        return;
      }
      case 8:
        ((AdConfig) this.value).apply();
        return;
      case 9:
        ((OnlineMenuScreen) this.value).gameSession.show(Channel.SECONDARY, false);
        return;
      case 10: {
        ThemeSource settings = ((ThemeChooserScreen) this.value).themeSource;
        // `enabled` is the negation of the current membership, so the GameKidMode flag is toggled
        // and UiEvent(5) dispatched on every run.
        boolean enabled = !settings.flags.contains("GameKidMode");
        if (enabled != settings.flags.contains("GameKidMode")) {
          if (enabled) {
            settings.flags.add("GameKidMode");
          } else {
            settings.flags.remove("GameKidMode");
          } 
          settings.dispatcher.dispatch(new UiEvent(5));
        } 
        return;
      }
      case 11:
        ((CoinWallet) this.value).gameState.logEvent("ui_events", "earn_coin_dismiss_clicked");
        return;
      case 12: {
        PlayScreen screen = PlayScreen.of(this.value);
        screen.close();
        // Closes the screen first, then dispatches StateEvent(2).
        screen.game.dispatcher.dispatch(new StateEvent(2));
        return;
      }
      case 13: {
        Resolver resolver = (Resolver) this.value;
        resolver.result = PreferenceFiles.preferences(resolver.source, "primitive");
        return;
      }
      default: {
        ProgressHolder holder = (ProgressHolder) this.value;
        // Clears the field after dismissing so a later run does nothing. A dialog that is not
        // showing is left as it is.
        ProgressDialog dialog = holder.dialog;
        if (dialog != null && dialog.isShowing()) {
          holder.dialog.dismiss();
          holder.dialog = null;
        } 
        return;
      }
    } 
  }
  
  public DispatchTask(Object value, int kind) {
    this.kind = kind;
    this.value = value;
  }
}
