/*
 * Packs a selector and two untyped values into a Runnable. Depending on kind, run forwards a
 * fragment strict-mode violation to its policy, stores a promise or its value under a lock, or
 * runs a task under a thread priority and optional StrictMode policy. Other kinds complete a
 * promise after a Runnable, show a short toast, send a click event before an action, scroll to a
 * selected widget, open a leaderboard, or hand a task to an executor. Every cast is unchecked, so
 * the values must match the kind.
 */
package task.dispatch;

import kotlin.jvm.internal.Intrinsics;

import app.events.UiClickEvent;

import android.os.StrictMode;

import androidx.fragment.app.strictmode.FragmentStrictMode;
import androidx.fragment.app.strictmode.Violation;
import android.widget.Toast;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;

import app.injection.ToastDisplay;

import p7.o;

import q7.j_2$a;

import app.menu.LeaderboardItem;

import app.events.EventDispatcher;

import timer.ExecutorScheduler;

import controls.TextButtonWidget;

import app.menu.ItemChooserScreen;

import app.menu.LeaderboardScreen;

import app.observable.Observable;

// Runs one of several small tasks, selected by kind.
public final class StrictModeTask implements Runnable {
  /**
   * Any value outside 0 to 7 falls through to the executor hand-off in default.
   */
  public final int kind;
  public final Object payload;
  public final Object argument;

  public StrictModeTask(Object payload, Object argument, int kind) 
  { this.kind = kind; this.payload = payload; this.argument = argument; }
    
  @Override
  public final void run() {
    switch(this.kind) {
      case 0: {
        FragmentStrictMode.Policy policy = (FragmentStrictMode.Policy)payload;
        Violation violation = (Violation)argument;
        // Both null checks run first, so a missing policy or violation fails here rather than
        // inside onViolation.
        Intrinsics.checkNotNullParameter(policy, "$policy");
        Intrinsics.checkNotNullParameter(violation, "$violation");
        policy.b.onViolation(violation);
        return;
      }
      case 1: {
        o thiz = (o)payload;
        e9.b_2 promise = (e9.b_2)argument; 
        // The null test of b and the add run under thiz's monitor, so they are one step for any
        // code locking the same object; promise.get() is also called while the lock is held.
        synchronized(thiz) {
          if(thiz.b == null) {
            thiz.a.add(promise);
          } else {
            thiz.b.add(promise.get()); 
          }
        }

        return;
      }

      case 2:
      {
        q7.a_2 config = (q7.a_2)payload;
        Runnable task = (Runnable)argument;
        // Priority and, when p is non-null, the thread policy are applied to the current thread
        // before task runs; a null p leaves the existing thread policy unchanged.
        android.os.Process.setThreadPriority(config.o);
        if ((config.p != null))
          StrictMode.setThreadPolicy(config.p);
        task.run();
        return;
      }

      case 3:
      {
        Runnable task = (Runnable)payload;
        q7.j_2.b_2 promise = (q7.j_2.b_2)argument;
        try
        {
          // The promise gets null via a once task returns; an Exception from task or from a goes
          // to b instead.
          task.run();
          ((j_2$a)promise).a(null);
          return;
        }
        catch (Exception ex)
        {
          ((j_2$a)promise).b(ex);
        }
        return;
      }

      case 4:
      {
        ToastDisplay toastDisplay = (ToastDisplay)payload;
        String message = (String)argument;
        Toast.makeText(toastDisplay.context, message, Toast.LENGTH_SHORT)
          .show();
        return;
      }

      case 5:
      {
        EventDispatcher eventDispatcher = (EventDispatcher)payload;
        Runnable action = (Runnable)argument;
        // The click event is dispatched before action runs.
        eventDispatcher.dispatch(new UiClickEvent());
        action.run();
        return;
      }

      case 6:
      {
        ItemChooserScreen screen = (ItemChooserScreen)payload;
        Observable selection = (Observable)argument;
        // A value of another type throws on this cast, while a null value skips scrolling.
        Actor actor = (TextButtonWidget)selection.value;
        if (actor != null)
        {
          ScrollPane scrollPane = screen.scrollPane;
          // Nothing happens until the screen has a scroll pane; the target is the actor's x and y
          // as a zero-size area, centred on both axes.
          if(scrollPane != null)
            scrollPane.scrollTo(actor.getX(), 
          actor.getY(), 0.0f, 0.0f, true, true);
        }
        return;
      }
      case 7: {

        LeaderboardScreen screen = (LeaderboardScreen)payload;
        LeaderboardItem item = (LeaderboardItem)argument;
        screen.rewardHandler.showLeaderboardById(item.leaderboardId, false);
        return;
      }
      
      default: {
        ExecutorScheduler scheduler = (ExecutorScheduler)payload;
        Runnable task = (Runnable)argument;
        // The task is only submitted here; when and on which thread it runs is up to the
        // scheduler's executor.
        scheduler.executor.execute(task);
        return;
      }
    }
  }
}
