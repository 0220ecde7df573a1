/*
 * flagFor returns the masked bit itself, so side 1 gives 2 or 0; test the result for non-zero.
 */
package flags;

/** Which sides' evaluation terms are traced into a TraceLog's counters: bit 1 << side. */
public final class TraceFlags {
  public static int flags;

  public static int flagFor(int side) {
    return flags & (1 << side);
  }
}
