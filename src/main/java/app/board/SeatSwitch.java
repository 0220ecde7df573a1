/*
 * Mutable flag for whether the panels have swapped seats; it starts false.
 */
package app.board;

/**
 * Whether the two player panels have traded seats; set when the board is shown from the other
 * side.
 */
public class SeatSwitch {
  public boolean swapped;

  public boolean isSwapped() {
    return swapped;
  }
}
