package task.dispatch;

import app.util.r_2;

import app.events.PredicatedRunnable;

import com.rensalix.AndroidLauncher;
import com.rensalix.serializable.settings.AIDifficulty;

import ea.BannerAdController;

import java.util.Objects;
import java.util.concurrent.Callable;

import q7.j_2$a;

import app.menu.MoreAppsPage;

import app.events.EventDispatcher;

import app.events.StateEvent;

import app.events.InteractionEvent;

import app.menu.DifficultyMenuProvider;

import chess.promo.AppEntry;

// Runs one of several small tasks, selected by kind.
public final class AdsDispatchTask implements Runnable {
  public final int kind;
  public final Object argument;
  public final Object payload;
    
  /**
   * This overload stores t as argument and key as payload, the reverse of the other constructor.
   * Cases 0, 6 and 7 rely on payload being a String.
   */
  public AdsDispatchTask(Object t, String key, int kind) 
  { this.kind = kind; this.argument = t; 
      this.payload = key; }

  public AdsDispatchTask(Object t, Object u, int kind) 
  { this.kind = kind; this.payload = t; 
      this.argument = u; }
    
  @Override
  public final void run() {
    switch(this.kind) {
      case 0: {
        String caller = (String)payload;
        m_2 violation = (m_2)argument;
        r_2.m(violation, "$violation");
        android.util.Log.e("FragmentStrictMode", "Policy violation with PENALTY_DEATH in " + caller, violation);
				// The violation is logged first and then rethrown, so this task ends with it.
				throw violation;
      }

      case 1: {
        Callable callback = (Callable)payload;
        q7.j_2.b_2 promise = (q7.j_2.b_2)argument;
        // Only an Exception is passed to the promise's b; an Error propagates out of run.
        try
        {
          Object result = callback.call();
          ((j_2$a)promise).a(result);
          return;
        }
        catch (Exception ex)
        {
          ((j_2$a)promise).b(ex);
        }
        return;
      }
      case 2: {
        AndroidLauncher.LauncherState thiz = (AndroidLauncher.LauncherState)payload;
        EventDispatcher notifOpenStateDispatcher = (EventDispatcher)argument;
        Objects.requireNonNull(thiz);
        filters.EventFilter blob = filters.EventFilter.INSTANCE;
        launcher.LauncherAction inner = 
          new launcher.LauncherAction(thiz, 1);
        notifOpenStateDispatcher.subscribe(new PredicatedRunnable(blob, inner));
        return;
      }

      case 3: {
        BannerAdController.AdSizeTask thiz = (BannerAdController.AdSizeTask)payload;
        m4.i_2 adView = (m4.g_2)argument;
        // A RuntimeException from either call is swallowed, and onAdSizeApplied is skipped when
        // setAdSize throws.
        try {
          adView.setAdSize(thiz.this$0.getAdSize());
          thiz.this$0.onAdSizeApplied();
        } catch (RuntimeException e) {
          e.getMessage();
        } 
        return;
      }
      case 4: {
        DifficultyMenuProvider thiz = (DifficultyMenuProvider)payload;
        AIDifficulty difficulty = (AIDifficulty)argument;
        thiz.executor.execute(new h4.IndexedTask(thiz,
            difficulty, 7));
        return;
      }
      case 5: {
        hb.ScreenController thiz = (hb.ScreenController)payload;
        ib.GameMetadata metadata = (ib.GameMetadata)argument;
        Objects.requireNonNull(thiz);
        thiz.enqueue(new z.DeferredCall(thiz, metadata, 8));
        return;
      }

      case 6: {
        xb.NotificationListener thiz = (xb.NotificationListener)argument;
        String message = (String)payload;
        Objects.requireNonNull(thiz);
        // A message containing "notifopen" dispatches a StateEvent first. Every message, including
        // a "notifopen" one, then dispatches an InteractionEvent.
        if (message.contains("notifopen"))
          thiz.launcher.eventDispatcher.dispatch(new StateEvent(0));
        thiz.launcher.eventDispatcher.dispatch(new InteractionEvent(0));
        return;
      }

      // Runs the callback only when the tag still matches the current one.
      case 7: {
        cc.TaggedCallback thiz = (cc.TaggedCallback)argument;
        String tag = (String)payload;
        String bound = thiz.owner.getTag();
        // A null bound never matches, but tag itself must not be null.
        if (tag.equals(bound)) {
          thiz.execute();
        }
        return;
      }

      // This branch handles every kind other than 0 through 7. It reports the app's name and
      // package with the source "moreGamesAds".
      default: {
        MoreAppsPage thiz = (MoreAppsPage)payload;
        AppEntry app = (AppEntry)argument;
        thiz.adService.report(app.name, 
                          app.packageName, 
                          "moreGamesAds");
        return;
      }
    }
  }
}
