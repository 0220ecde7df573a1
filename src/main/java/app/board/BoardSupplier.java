/*
 * Supplies a fixed Board, throwing NullPointerException from get rather than from the constructor
 * when that board is null.
 */
package app.board;

import java.util.Objects;

import java.util.function.Supplier;

public final class BoardSupplier implements Supplier<Board> {
  public final Board board;

  public BoardSupplier(Board board) {
    this.board = board;
  }

  @Override
  public Board get() {
    Board b = board;
    Objects.requireNonNull(b);
    return b;
  }
}
