/*
 * Posts an AdViewTask, built from the launcher state and kind, to the activity's UI thread, so run
 * may be called from any thread.
 */
package launcher;

import com.rensalix.AndroidLauncher;

/**
 * Runs the ads check of the given kind (AdViewTask) on the UI thread; the start signal fires it.
 */
public final class LauncherAction implements Runnable {

    public final AndroidLauncher.LauncherState state;
    public final int kind;

    public LauncherAction(AndroidLauncher.LauncherState state, int kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public void run() {
        // runOnUiThread runs the task at once when already on the UI thread and queues it
        // otherwise.
        state.activity.runOnUiThread(new AdViewTask(state, kind));
    }
}
