package app.injection;

import android.app.Activity;
import android.content.Intent;

import app.launch.Intents;
import chess.promo.InstantAppLaunch;

/**
 * Opens a view intent through Intents.start with request code 8989 and the tag "instantApp".
 */
public final class InstantAppLauncher implements InstantAppLaunch {
    public final Activity activity;

    public InstantAppLauncher(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void launch() {
        Activity activity = InstantAppLauncher.this.activity;
        // A RuntimeException from starting the intent is caught and dropped, so launch returns
        // normally in that case.
        try {
            Intents.start(
                    activity,
                    new Intent(Intent.ACTION_VIEW),
                    8989,
                    "instantApp"
            );
        } catch (RuntimeException e) {
            e.getMessage();
        }
    }
}
