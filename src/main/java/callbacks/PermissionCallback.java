/*
 * Receives the Boolean result of the notification permission request and only logs it; no other
 * state changes.
 */
package callbacks;

import android.util.Log;

import androidx.activity.result.ActivityResultCallback;

import com.rensalix.AndroidLauncher;

/**
 * Receives the answer to the launcher's notification permission request.
 */
public final class PermissionCallback implements ActivityResultCallback<Boolean> {

    public final AndroidLauncher.LauncherState state;
    public final int kind;

    public PermissionCallback(AndroidLauncher.LauncherState state, int kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public void onActivityResult(Boolean granted) {
        // The result is a boxed Boolean; a null one prints as "null" without an exception.
        Log.d("Notifications", "POST_NOTIFICATIONS granted: " + granted);
    }
}
