/*
 * Pairs a channel's lookup parameters and source with the last value stored. update overwrites
 * that value without checking it.
 */
package scheduling;

/** A channel's value, refreshed from its source by DispatchTask kind 1. */
public final class Subscription {
  public final Params params;
  public Lookup source;
  public long value;

  public Subscription(Params params, Lookup source) {
    this.params = params;
    this.source = source;
  }

  public void update(long next) {
    value = next;
  }

  /** What the source is asked for. */
  public static final class Params {
    public final String id;

    public Params(String id) {
      this.id = id;
    }
  }
}
