/*
 * Twelve int counters, all starting at zero.
 */
package app.game;

public class PieceCounts {
  public int[] counts = new int[12];
}
