/*
 * Packs a selector and two untyped values into a Runnable whose run method casts them according to
 * kind and does one small action. The actions are: log and rethrow a fragment strict-mode
 * violation, complete a promise from a Callable, subscribe a launcher action, apply a banner ad
 * size, start a game at a chosen difficulty, queue a deferred screen call, dispatch app-link
 * events, run a tag-checked callback, or report a more-apps entry. Every cast is unchecked, so the
 * values given to a constructor must match the kind, or run throws ClassCastException.
 */
package task.dispatch;

import kotlin.jvm.internal.Intrinsics;

import app.events.PredicatedRunnable;

import androidx.fragment.app.strictmode.Violation;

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
  /**
   * Picks the switch case in run; any value outside 0 to 7 falls to the more-apps report in
   * default.
   */
  public final int kind;
  public final Object argument;
  public final Object payload;
    
  /**
   * This overload takes argument first and payload second, the reverse of the other constructor.
   * Cases 0, 6 and 7 rely on payload being a String.
   */
  public AdsDispatchTask(Object argument, String payload, int kind) 
  { this.kind = kind; this.argument = argument; 
      this.payload = payload; }

  /**
   * Overload choice follows static types: a second argument whose static type is String picks the
   * other constructor, which stores it as payload instead of argument.
   */
  public AdsDispatchTask(Object payload, Object argument, int kind) 
  { this.kind = kind; this.payload = payload; 
      this.argument = argument; }
    
  @Override
  public final void run() {
    switch(this.kind) {
      case 0: {
        String caller = (String)payload;
        Violation violation = (Violation)argument;
        // A null violation fails here with a null-parameter exception, before anything is logged.
        Intrinsics.checkNotNullParameter(violation, "$violation");
        android.util.Log.e("FragmentStrictMode", "Policy violation with PENALTY_DEATH in " + caller, violation);
				// Rethrowing makes the violation fatal on whichever thread runs this task.
				throw violation;
      }

      case 1: {
        Callable callback = (Callable)payload;
        q7.j_2.b_2 promise = (q7.j_2.b_2)argument;
        try
        {
          // A value from call() is passed to a; any Exception, including one thrown by a itself,
          // is passed to b instead.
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
        AndroidLauncher.LauncherState launcherState = (AndroidLauncher.LauncherState)payload;
        EventDispatcher notifOpenStateDispatcher = (EventDispatcher)argument;
        Objects.requireNonNull(launcherState);
        filters.EventFilter filter = filters.EventFilter.INSTANCE;
        launcher.LauncherAction launcherAction = 
          new launcher.LauncherAction(launcherState, 1);
        notifOpenStateDispatcher.subscribe(new PredicatedRunnable(filter, launcherAction));
        return;
      }

      case 3: {
        BannerAdController.AdSizeTask adSizeTask = (BannerAdController.AdSizeTask)payload;
        m4.i_2 adView = (m4.g_2)argument;
        try {
          // onAdSizeApplied runs only if setAdSize returned normally; a RuntimeException from
          // either call is caught and the task ends quietly.
          adView.setAdSize(adSizeTask.this$0.getAdSize());
          adSizeTask.this$0.onAdSizeApplied();
        } catch (RuntimeException e) {
          e.getMessage();
        } 
        return;
      }
      case 4: {
        DifficultyMenuProvider menu = (DifficultyMenuProvider)payload;
        AIDifficulty difficulty = (AIDifficulty)argument;
        // The game start is handed to the menu's executor, not run on the current thread.
        menu.executor.execute(new StartGameTask(menu,
            difficulty, 7));
        return;
      }
      case 5: {
        hb.ScreenController controller = (hb.ScreenController)payload;
        ib.GameMetadata metadata = (ib.GameMetadata)argument;
        Objects.requireNonNull(controller);
        // The deferred call is only queued on the controller here, after a null check on the
        // controller.
        controller.enqueue(new z.DeferredCall(controller, metadata, 8));
        return;
      }

      case 6: {
        listeners.AppLinkTarget target = (listeners.AppLinkTarget)argument;
        String message = (String)payload;
        Objects.requireNonNull(target);
        // Messages containing "notifopen" get a StateEvent first, then every message gets an
        // InteractionEvent; for example "x?notifopen" yields both and "open" only the interaction
        // event. A null message throws here.
        if (message.contains("notifopen"))
          target.launcher.eventDispatcher.dispatch(new StateEvent(0));
        target.launcher.eventDispatcher.dispatch(new InteractionEvent(0));
        return;
      }

      // Runs the callback only when the tag still matches the current one.
      case 7: {
        cc.TaggedCallback callback = (cc.TaggedCallback)argument;
        String tag = (String)payload;
        String bound = callback.owner.getTag();
        // tag.equals throws if payload is null, while a null bound tag just fails the match.
        if (tag.equals(bound)) {
          callback.execute();
        }
        return;
      }

      default: {
        MoreAppsPage page = (MoreAppsPage)payload;
        AppEntry app = (AppEntry)argument;
        page.adService.report(app.name, 
                          app.packageName, 
                          "moreGamesAds");
        return;
      }
    }
  }
}
