package task.dispatch;


import app.events.PredicatedRunnable;

import com.rensalix.AndroidLauncher;
import com.rensalix.serializable.settings.AIDifficulty;


import java.util.Objects;


import app.menu.MoreAppsPage;

import app.events.EventDispatcher;

import app.events.StateEvent;

import app.events.InteractionEvent;

import app.menu2.DifficultyMenuProvider;

import chess.promo.AppEntry;

// Runs one of several small tasks, selected by kind.
public final class AdsDispatchTask implements Runnable {
  public final int kind;
  public final Object argument;
  public final Object payload;
    
  /**
   * This overload stores t as argument and key as payload, the reverse of the other constructor.
   * Case 6 relies on payload being a String.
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

      case 4: {
        DifficultyMenuProvider thiz = (DifficultyMenuProvider)payload;
        AIDifficulty difficulty = (AIDifficulty)argument;
        thiz.executor.execute(new h4.IndexedTask(thiz,
            difficulty, 7));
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

      // This branch handles every other kind (MoreAppsPage's 8). It reports the app's name and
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
