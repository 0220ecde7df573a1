/*
 * Compares the label captured at construction with the board's current label on each get.
 */
package handlers;

import app.board.Board;
import suppliers.ValueSupplier;

/**
 * True while the board still holds the label a task was given, so tasks made before the board
 * was repopulated do not run.
 */
public final class LabelHandler implements ValueSupplier<Boolean> {

  public final Board board;
  public final String label;
  public final int kind;

  public LabelHandler(Board board, String label, int kind) {
    this.board = board;
    this.label = label;
    this.kind = kind;
  }

  @Override
  public Boolean get() {
    // Calling equals on the stored label means a null board label gives false, while a null stored
    // label throws.
    return label.equals(board.label);
  }

}
