/*
 * Posts each message to the main looper, so the toast work runs on the UI thread whichever thread
 * calls show().
 */
package app.injection;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import controls.Toaster;
import task.dispatch.StrictModeTask;

/**
 * Shows the game's short messages as Android toasts, on the main thread.
 */
public final class ToastDisplay implements Toaster {

    public final Context context;

    public ToastDisplay(Context context) {
        this.context = context;
    }

    @Override
    public void show(String text) {
        // show() returns at once; the text appears later, when the main thread runs the posted
        // task.
        new Handler(Looper.getMainLooper()).post(new StrictModeTask(this, text, 4));
    }
}
