/*
 * Deterministic 64-bit pseudo-random generator whose whole state is one long.
 */
package app.game;

public class XorShiftRandom {
  public long state0;

  public XorShiftRandom(long s) {
    state0 = s;
  }

  // xorshift64* step
  public long nextLong() {
    long state = state0;
    state ^= (state >>> 12);
    state ^= (state << 25);
    state ^= (state >>> 27);
    state0 = state;
    // Returns a multiplied copy; the stored state keeps the unmultiplied value.
    return state * 2685821657736338717L;
  }
}
