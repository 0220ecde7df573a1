// Stand-in for com.google.android.gms.instantapps.InstantApps (Play services are not served here):
// asks Android's PackageManager whether this app runs as an instant app.
package com.google.android.gms.instantapps;

import android.content.Context;

public final class InstantApps {
    private InstantApps() {
    }

    public static boolean isInstantApp(Context context) {
        return context.getPackageManager().isInstantApp();
    }
}
