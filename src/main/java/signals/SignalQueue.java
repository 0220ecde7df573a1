/*
 * Queues Runnables until flush runs them.
 */
package signals;

import java.util.ArrayList;
import java.util.List;

/** Signals held back until flush() (ScreenDispatchTask kind 4) runs them in order. */
public final class SignalQueue {
  public final List<Runnable> pending = new ArrayList<>();

  /**
   * Takes a snapshot, then clears the queue. Signals queued while flushing wait for the next
   * flush, and if one signal throws, the rest of the batch is dropped.
   */
  public void flush() {
    List<Runnable> due = new ArrayList<>(pending);
    pending.clear();
    for (Runnable signal : due) {
      signal.run();
    }
  }
}
