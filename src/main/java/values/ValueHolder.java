/*
 * Generic single-method source. Callers must handle a null result from value.
 */
package values;

/**
 * Holds a value that may be gone (null).
 */
public interface ValueHolder<T> {
  T value();
}
