package suppliers;

/**
 * Supplies a value each time it is asked, so a caller sees the current one.
 */
public interface ValueSupplier<T> {
  T get();
}
