/*
 * Pairs an int move with an int value; equality and hashing use move alone, so set and lookup
 * operations ignore value.
 */
package app.game;

import java.util.Objects;

public class ExtMove {
  public int move, value;

  public ExtMove(int move, int value) {
    this.move = move;
    this.value = value;
  }

  public static ExtMove of(int move) {
    return new ExtMove(move, 0);
  }

  // Only the move takes part in equality
  @Override
  public boolean equals(Object obj) {
    if (this == obj)
      return true;
    // Exact class comparison, so an instance of a subclass never equals an ExtMove.
    if (obj == null || ExtMove.class != obj.getClass())
      return false;
    ExtMove that = (ExtMove) obj;

    return move == that.move;
  }

  @Override
  public int hashCode() {
    return Objects.hash(move);
  }

  @Override
  public String toString() {
    return "ExtMove{" + "move=" + move + ", value=" + value + '}';
  }
}
