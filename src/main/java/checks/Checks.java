/*
 * A precondition helper that turns a false condition into an IllegalArgumentException with a fixed
 * message.
 */
package checks;

public final class Checks {
  /** Throws IllegalArgumentException unless condition holds. */
  public static void require(boolean condition) {
    if (!condition) {
      throw new IllegalArgumentException("Failed requirement.");
    }
  }
}
