/*
 * Two parallel long arrays of the same given length, both zero-filled.
 */
package app.game;

public class LongArrayPair {
  public final long[] keys;
  
  public final long[] values;
  
  public LongArrayPair(int size) {
    this.keys = new long[size];
    this.values = new long[size];
  }
}
