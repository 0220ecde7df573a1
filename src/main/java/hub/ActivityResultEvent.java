/*
 * An immutable record of one activity result together with the hub it came through. The request
 * code tells listeners which request the result answers.
 */
package hub;

import android.content.Intent;

/**
 * An activity result, as the launcher forwards it through the event hub.
 */
public final class ActivityResultEvent {

    public final EventHub hub;
    public final int requestCode;
    public final int resultCode;
    public final Intent data;

    public ActivityResultEvent(EventHub hub, int requestCode, int resultCode, Intent data) {
        this.hub = hub;
        this.requestCode = requestCode;
        this.resultCode = resultCode;
        this.data = data;
    }
}
