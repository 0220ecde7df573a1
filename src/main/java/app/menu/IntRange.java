/*
 * A lower bound paired with an upper bound fixed at Integer.MAX_VALUE.
 */
package app.menu;

public final class IntRange {
  public final int min;
  public final int max;

  public IntRange(int min) {
      this.min = min;
      this.max = Integer.MAX_VALUE;
    }
}
