/*
 * Implementations receive the chosen piece; ItemTapAction calls choose after leaving the popup.
 */
package app.choice;

import pieces.Piece;

/**
 * A question put to the person playing: which piece. The answer is handed back through choose.
 */
public interface ChoiceRequest {

  void choose(Piece piece);
}
