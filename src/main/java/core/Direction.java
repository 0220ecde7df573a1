/*
 * wrap returns its argument as it is, null included.
 */
package core;

public final class Direction {
  /** The value a bound property reference reads. */
  public static Object wrap(Object value) {
    return value;
  }
}
