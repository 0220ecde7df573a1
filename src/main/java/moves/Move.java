/*
 * The interface for any move that has been made; callers read its board changes through getDiff.
 */
package moves;

import changes.BoardDiff;

/**
 * A move as it was made: what it changed on the board.
 */
public interface Move {

  BoardDiff<?> getDiff();

}
