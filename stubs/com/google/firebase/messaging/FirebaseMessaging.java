// Stand-in for com.google.firebase.messaging.FirebaseMessaging (Firebase is not served here), with
// the shortened member names task.dispatch.ScreenDispatchTask calls: g.b() tells whether auto-init
// is enabled, g() starts a token sync, which here only logs, as there is no messaging service.
package com.google.firebase.messaging;

import android.util.Log;

public class FirebaseMessaging {

    /** The auto-init setting. */
    public static final class AutoInit {
        public boolean enabled = true;

        public boolean b() {
            return enabled;
        }
    }

    public final AutoInit g = new AutoInit();

    public void g() {
        Log.i("FirebaseMessaging", "token sync: no messaging service here");
    }
}
