/*
 * A plain settings object; its Delay wrapper tells whether a minimum answer time applies.
 */
package players;

/** How the engine plays one level: seconds it may think (tableSize), its depth cap (0: none) and the least time an answer takes. */
public class EngineConfig {
  public final int tableSize;
  public final int maxDepth;
  public final Delay minDelay;

  public EngineConfig(int tableSize, int maxDepth, long minDelayMillis) {
    this.tableSize = tableSize;
    this.maxDepth = maxDepth;
    this.minDelay = new Delay(minDelayMillis);
  }

  public static final class Delay {
    public final long millis;

    public Delay(long millis) {
      this.millis = millis;
    }

    public boolean isEnabled() {
      // Zero or a negative value means no minimum delay.
      return millis > 0;
    }

    public Long millis() {
      // Boxes the field for callers that want a Long; the value is the same.
      return millis;
    }
  }
}
