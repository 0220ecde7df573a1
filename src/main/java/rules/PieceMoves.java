/*
 * Groups a piece's move tables by kind of step: leaps, rides and unlimited rides. Each is a
 * two-element array of maps from offset to value.
 */
package rules;

import java.util.Map;

/** One piece's steps, each indexed [0] quiet moves, [1] captures: step offset to its value. */
public class PieceMoves {
  public final Map<Integer, Integer>[] leaps;
  public final Map<Integer, Integer>[] rides;
  public final Map<Integer, Integer>[] unlimitedRides;

  public PieceMoves(Map<Integer, Integer>[] leaps, Map<Integer, Integer>[] rides, Map<Integer, Integer>[] unlimitedRides) {
    this.leaps = leaps;
    this.rides = rides;
    this.unlimitedRides = unlimitedRides;
  }
}
