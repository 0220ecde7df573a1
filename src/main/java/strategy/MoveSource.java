/*
 * The contract a computer player implements: given the game, the side to move and its time
 * profile, it returns the move it chose.
 */
package strategy;

import com.rensalix.serializable.move.PieceMove;
import com.rensalix.serializable.side.GameSide;
import com.rensalix.serializable.timecontrol.TimeProfile;

import app.board.BoardGame;

/**
 * Chooses a move for a side (the computer's thinking).
 */
public interface MoveSource<MOVE extends PieceMove> {

  MOVE chooseMove(BoardGame<?, ?, ?> game, GameSide side, TimeProfile profile);

}
