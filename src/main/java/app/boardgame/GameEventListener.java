/*
 * Callback called with each accepted move once the move has been made.
 */
package app.boardgame;

import moves.Move;

/**
 * Told of each move the game accepted, after it is made.
 */
public interface GameEventListener {

  void onMoveMade(Move move);

}
