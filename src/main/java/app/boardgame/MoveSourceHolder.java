/*
 * Buffers one move entered on the board for a move source. getMove hands the move out once and
 * empties the slot, and hasMove reports a move only while finish has not been called.
 */
package app.boardgame;

import com.rensalix.serializable.move.PieceMove;

import javax.inject.Provider;

import screens.SceneHost;

/**
 * The moves the person playing has entered, and where results are shown. After finish no move is
 * taken until the next game clears it.
 */
public class MoveSourceHolder<MOVE extends PieceMove> implements MoveSource<MOVE> {

  public final Provider<SceneHost> resultView;
  /**
   * Holds at most one move, so a second entry made before getMove replaces the first.
   */
  public MOVE pending;
  public boolean finished;

  public MoveSourceHolder(Provider<SceneHost> resultView) {
    this.resultView = resultView;
  }

  /** Drops any move entered and not yet played. */
  public void clear() {
    pending = null;
  }

  public void finish() {
    finished = true;
  }

  @Override
  public MOVE getMove() {
    // getMove does not check finished, so it still returns a pending move after finish. Callers
    // rely on hasMove as the guard.
    MOVE move = pending;
    pending = null;
    return move;
  }

  @Override
  public boolean hasMove() {
    return !finished && pending != null;
  }

}
