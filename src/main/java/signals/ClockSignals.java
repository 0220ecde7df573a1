/*
 * Holds two independent emitters, one for clock ticks and one for time running out.
 */
package signals;

import java.util.ArrayList;
import java.util.List;

/**
 * What a running clock announces: each second that passes, and a side's time running out.
 */
public final class ClockSignals {

  public final Emitter tick = new Emitter();
  public final Emitter timeUp = new Emitter();

  /**
   * Runs its listeners, in the order they were added, on each emit.
   */
  public static final class Emitter {
    public final List<Runnable> listeners = new ArrayList<>();

    public void add(Runnable listener) {
      listeners.add(listener);
    }

    public void emit() {
      // Iterating over a copy lets a listener add others during emit without a
      // ConcurrentModificationException; listeners added this way first run on the next emit.
      for (Runnable listener : new ArrayList<>(listeners)) {
        listener.run();
      }
    }
  }

}
