/*
 * Receives the result of reading a pending dynamic link. When a link is present, it runs an
 * AdsDispatchTask of kind 6 with the link's text, aimed at the component's scheduler.
 */
package listeners;

import android.content.Intent;
import android.net.Uri;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.dynamiclinks.PendingDynamicLinkData;
import com.rensalix.AndroidLauncher;

import app.injection.AntichessComponent;
import task.dispatch.AdsDispatchTask;

/**
 * Handles the link that opened the launcher: a link from a notification ("notifopen") reports the
 * opening as APP_OPENED_FROM_NOTIF; every link then reports an interaction.
 */
public final class SuccessListener implements OnSuccessListener<PendingDynamicLinkData> {

    public final AndroidLauncher.LauncherState state;
    public final Intent intent;
    public final int kind;

    public SuccessListener(AndroidLauncher.LauncherState state, Intent intent, int kind) {
        this.state = state;
        this.intent = intent;
        this.kind = kind;
    }

    @Override
    public void onSuccess(PendingDynamicLinkData data) {
        // The data and its link can both be null, for instance when the app was opened without a
        // link; either case ends here with nothing dispatched.
        Uri link = data != null ? data.getLink() : null;
        if (link == null) {
            return;
        }
        // The cast assumes the launcher's component is an AntichessComponent, whose scheduler
        // becomes the event bus that the target wraps.
        AppLinkTarget target = new AppLinkTarget(((AntichessComponent) state.component).getScheduler());
        // The task runs at once on this callback's thread rather than being posted.
        new AdsDispatchTask(target, link.toString(), 6).run();
    }
}
