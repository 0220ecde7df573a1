package app.boardgame;

import com.rensalix.serializable.move.PieceMove;

/**
 * Held by the game session context; nothing reads a member of it yet.
 */
public class MoveQueue<MOVE extends PieceMove> {
}
