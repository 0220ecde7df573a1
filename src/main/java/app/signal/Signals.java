/*
 * Makes lazy Signals from suppliers.
 */
package app.signal;

import java.util.function.Supplier;

public final class Signals {
  public static <T> Signal<T> of(Supplier<T> source) {
    return new Signal<T>() {
      private T value;
      private boolean done;

      @Override
      public synchronized T get() {
        // The done flag, not a null check, marks completion, so a null result is cached too; the
        // synchronized get keeps two threads from both running the supplier.
        if (!done) {
          value = source.get();
          done = true;
        }
        return value;
      }
    };
  }
}
