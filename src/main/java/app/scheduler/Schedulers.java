package app.scheduler;

import android.os.Handler;
import android.os.Looper;

import app.exceptions.Exceptions;
import app.tasks.TaskScheduler;

/**
 * Android-specific schedulers.
 */
public final class Schedulers {

  /** A {@link TaskScheduler} which executes actions on the Android main thread. */
  public static final TaskScheduler MAIN_THREAD;

  static {
    // MAIN_THREAD is fixed when this class initializes, and any failure to build the scheduler is
    // rethrown from that initialization.
    TaskScheduler main;
    try {
      main = MainThreadHolder.INSTANCE;
      if (main == null) throw new NullPointerException("Scheduler Callable returned null");
    } catch (Throwable ex) {
      throw Exceptions.propagate(ex);
    }
    MAIN_THREAD = main;
  }

  public static final class MainThreadHolder {
    /**
     * Posts to the Android main thread's looper.
     */
    public static final TaskScheduler INSTANCE = new AndroidScheduler(new Handler(Looper.getMainLooper()));
  }
}
