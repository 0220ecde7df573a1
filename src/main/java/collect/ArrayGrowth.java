/*
 * Grows a capacity by half plus one: old 10, needed 12 gives 16; old 0, needed 5 gives 5.
 */
package collect;

public final class ArrayGrowth {
  public static final class Sizing {
    /** A capacity of at least needed: half as much again as the old one, plus one. */
    public static int grow(int oldCapacity, int needed) {
      int capacity = oldCapacity + (oldCapacity >> 1) + 1;
      return capacity < needed ? needed : capacity;
    }
  }
}
