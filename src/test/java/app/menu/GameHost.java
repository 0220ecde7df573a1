/*
 * Hosts a test's ApplicationAdapter in a libGDX fragment inside a Robolectric activity. run stores
 * the game on a new fragment and adds the fragment to a fresh container. It then advances the main
 * looper so the fragment's view, and with it the game, starts.
 */
package app.menu;

import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.fragment.app.FragmentActivity;
import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.badlogic.gdx.backends.android.AndroidFragmentApplication;
import java.time.Duration;

/** Runs a test's game in a fragment of the activity, as the launcher's fragment runs the program's. */
public class GameHost extends AndroidFragmentApplication {
  /**
   * Must be set before the fragment is committed, because onCreateView passes it to
   * initializeForView.
   */
  ApplicationAdapter game;

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle state) {
    return initializeForView(game, new AndroidApplicationConfiguration());
  }

  /** Puts the game into the activity and lets its first frames run (create, resize, render). */
  public static void run(FragmentActivity activity, ApplicationAdapter game) {
    FrameLayout container = new FrameLayout(activity);
    // The generated id gives the fragment transaction a container view to add into.
    container.setId(View.generateViewId());
    activity.setContentView(container);
    GameHost host = new GameHost();
    host.game = game;
    activity.getSupportFragmentManager().beginTransaction().add(container.getId(), host, "game").commit();
    // commit() only schedules the transaction. Idling 100 ms of looper time runs it and lets the
    // first frames run.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
  }
}
