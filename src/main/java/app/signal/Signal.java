/*
 * Supplies a value of type T through get; Signals.of makes the lazy, cached form.
 */
package app.signal;

/** A value worked out once, on the first get. */
public interface Signal<T> {
  T get();
}
