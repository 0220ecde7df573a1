/*
 * Unchanging wrapper that keeps the exact TimerSource subtype in its type parameter.
 */
package timer;

/** Wraps one timer source so it can be handed around as one value; the reference is set once. */
public final class TimerHolder<T extends TimerSource> {
  public final T source;

  public TimerHolder(T source) {
    this.source = source;
  }
}
