/*
 * Shows the Google Play instant-apps install prompt over the Activity given at construction.
 */
package app.injection;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.instantapps.InstantApps;

import chess.promo.InstantAppLaunch;

/**
 * Shows the instant-app install prompt with a view intent, request code 8989 and the referrer
 * "instantApp".
 */
public final class InstantAppLauncher implements InstantAppLaunch {
    public final Activity activity;

    public InstantAppLauncher(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void launch() {
        try {
            InstantApps.showInstallPrompt(
                    activity,
                    new Intent(Intent.ACTION_VIEW),
                    8989,
                    "instantApp"
            );
        } catch (RuntimeException e) {
            // A RuntimeException from the prompt is caught and only its message is read. Launch
            // therefore returns normally and the caller is not told of the failure.
            e.getMessage();
        }
    }
}
