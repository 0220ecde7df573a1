// Stand-in for com.google.android.gms.instantapps.InstantApps (Play services are not served here):
// asks Android's PackageManager whether this app runs as an instant app; the install prompt opens
// the app's store page, carrying the post-install intent and the referrer.
package com.google.android.gms.instantapps;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public final class InstantApps {
    private InstantApps() {
    }

    public static boolean isInstantApp(Context context) {
        return context.getPackageManager().isInstantApp();
    }

    public static void showInstallPrompt(Activity activity, Intent postInstallIntent, int requestCode, String referrer) {
        // This stub opens the store page directly, where Play services shows its own install
        // dialog.
        Intent prompt = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName()))
                .putExtra("postInstallIntent", postInstallIntent)
                .putExtra("referrer", referrer);
        activity.startActivityForResult(prompt, requestCode);
    }
}
