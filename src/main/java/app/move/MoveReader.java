/*
 * Declares how a saved game's moves are rebuilt from a list of moves and a text.
 */
package app.move;

import com.rensalix.serializable.move.PieceMove;

import java.util.List;

/**
 * Reads the moves of a saved game: those kept as a list, then those packed as text.
 */
public interface MoveReader<MOVE extends PieceMove> {

  /**
   * Takes the moves kept as a list, followed by those packed in playerMoves, and returns the moves
   * of the game.
   */
  List<MOVE> parseMoves(List<MOVE> moves, String playerMoves);

}
