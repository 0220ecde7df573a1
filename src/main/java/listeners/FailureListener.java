/*
 * A task failure listener that only writes a warning, with the exception, to the Android log under
 * the DynamicLink tag.
 */
package listeners;

import android.util.Log;

import com.google.android.gms.tasks.OnFailureListener;
import com.rensalix.AndroidLauncher;

/**
 * Logs a dynamic link that could not be read.
 */
public final class FailureListener implements OnFailureListener {

    public final AndroidLauncher.LauncherState state;
    public final int kind;

    public FailureListener(AndroidLauncher.LauncherState state, int kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public void onFailure(Exception e) {
        // Nothing is retried or passed on, so the launcher carries on without the link.
        Log.w("DynamicLink", "getDynamicLink:onFailure", e);
    }
}
