/*
 * Caches the source's result behind a synchronized value(). A null result is not cached, so the
 * source runs again on the next call.
 */
package supplier;

import java.util.function.Supplier;

/** Makes its value once, on the first call. */
public final class MemoizedSupplier<T> {
  private final Supplier<T> source;
  private T value;

  public MemoizedSupplier(Supplier<T> source) {
    this.source = source;
  }

  public synchronized T value() {
    if (value == null) {
      value = source.get();
    }
    return value;
  }
}
