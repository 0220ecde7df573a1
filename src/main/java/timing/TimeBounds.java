/*
 * Unchanging pair of time limits for one search, in milliseconds, stored exactly as passed.
 */
package timing;

/** The least and the most time, in milliseconds, that one search may take. */
public final class TimeBounds {
  public final int minMs;
  public final int maxMs;

  public TimeBounds(int minMs, int maxMs) {
    this.minMs = minMs;
    this.maxMs = maxMs;
  }
}
