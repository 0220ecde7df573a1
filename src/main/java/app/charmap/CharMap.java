/*
 * Pairs a letter-keyed map with a size, casting the map's value type to Object without a check.
 */
package app.charmap;

import java.util.Map;

/** Looks pieces up by their letter. */
public class CharMap {
  public final Map<Character, Object> lookup;
  public final int size;

  public CharMap(Map<Character, ?> lookup, int size) {
    this.lookup = (Map<Character, Object>) lookup;
    this.size = size;
  }
}
