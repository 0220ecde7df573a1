/*
 * A singleton executor that posts every task to the main looper's queue, even when called from the
 * main thread, so the task always runs later.
 */
package looper;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

/**
 * Runs tasks on the Android main thread.
 */
public enum MainThread implements Executor {
    INSTANCE;

    @Override
    public void execute(Runnable task) {
        new Handler(Looper.getMainLooper()).post(task);
    }
}
