package task.dispatch;


import app.events.UiClickEvent;

import android.widget.Toast;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;

import app.injection.ToastDisplay;



import app.menu.LeaderboardItem;

import app.events.EventDispatcher;

import timer.ExecutorScheduler;

import controls.Button2;

import app.menu.ItemChooserScreen;

import app.menu.LeaderboardScreen;

import app.observable.Observable;

// Runs one of several small tasks, selected by kind.
public final class StrictModeTask implements Runnable {
  public final int kind;
  public final Object payload;
  public final Object argument;

  /**
   * The arguments are ordered payload, argument, kind. Each case casts both to its own types, so a
   * mismatched pair fails with ClassCastException.
   */
  public StrictModeTask(Object t, Object u, int kind) 
  { this.kind = kind; this.payload = t; this.argument = u; }
    
  @Override
  public final void run() {
    switch(this.kind) {
      case 4:
      {
        ToastDisplay thiz = (ToastDisplay)payload;
        String s = (String)argument;
        // A duration of 0 is Toast.LENGTH_SHORT.
        Toast.makeText(thiz.context, s, 0)
          .show();
        return;
      }

      case 5:
      {
        EventDispatcher thiz = (EventDispatcher)payload;
        Runnable key = (Runnable)argument;
        // The click event is dispatched before key runs.
        thiz.dispatch(new UiClickEvent());
        key.run();
        return;
      }

      case 6:
      {
        ItemChooserScreen thiz = (ItemChooserScreen)payload;
        Observable selection = (Observable)argument;
        int screenId = ItemChooserScreen.DEFAULT_INDEX;
        Actor actor = (Button2)selection.value;
        // With no selected button, nothing scrolls.
        if (actor != null)
        {
          ScrollPane scrollPane = thiz.scrollPane;
          if(scrollPane != null)
            scrollPane.scrollTo(actor.getX(), 
          actor.getY(), 0.0f, 0.0f, true, true);
        }
        return;
      }
      case 7: {

        LeaderboardScreen thiz = (LeaderboardScreen)payload;
        LeaderboardItem event = (LeaderboardItem)argument;
        thiz.rewardHandler.showLeaderboardById(event.leaderboardId, false);
        return;
      }
      
      // This branch handles every other kind (ExecutorScheduler's 8).
      default: {
        ExecutorScheduler thiz = (ExecutorScheduler)payload;
        Runnable key = (Runnable)argument;
        thiz.executor.execute(key);
        return;
      }
    }
  }
}
