/*
 * A single-method getter that the widget suppliers in this program implement.
 */
package suppliers;

/**
 * Supplies a value each time it is asked; read again on every call.
 */
public interface ValueSupplier<T> {

  T get();

}
