/*
 * Guava predicate over piece types, used by PositionCache.add to decide canCastleB for a position.
 */
package app.game;

import com.google.common.base.Predicate;

public class SafeSquareFilter implements Predicate<Integer> {
  public final Position position;

  public SafeSquareFilter(Position position) {
    this.position = position;
  }

  /**
   * True only for a listed type whose attack boards in both rows are empty, with type 63 listed
   * only while blackKingSquare is 63.
   */
  @Override
  public boolean apply(final Integer sq) {
    return (sq < 6 || sq == 35 || sq == 6 || sq == 34 || sq == 25 || sq == 19 || sq == 22 || sq == 9
        || sq == 21 || sq == 11 || sq == 23 || sq == 20 || (sq == 63 && position.blackKingSquare == 63))
        && !position.attackBoards[0][sq].isNonZero()
        && !position.attackBoards[1][sq].isNonZero();
  }

  @Override
  public boolean test(final Integer sq) {
    return apply(sq);
  }
}
