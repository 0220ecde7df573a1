/*
 * Bundles the three parts of a running game's turn loop so they can be passed around together: the
 * game session, a turn scheduler and the game controller that holds the clock's times. The fields
 * are final, so new times go through updateTimeProfile instead of replacing the controller.
 */
package app.session;

import com.rensalix.serializable.move.PieceMove;
import com.rensalix.serializable.tile.Coordinate;
import com.rensalix.serializable.tile.DimensionType;
import com.rensalix.serializable.timecontrol.TwoPlayerTimeProfile;

import app.boardgame.GameController;
import app.boardgame.GameSession;
import app.turns.TurnScheduler;
import pieces.Piece;

/**
 * The turn loop with its clock: the session, the ticker that counts its time down, and the
 * clock whose times an online turn resets.
 */
public class TurnState<TYPE extends Piece, COORD extends Coordinate, DIM extends DimensionType<COORD>, MOVE extends PieceMove> {

  public final GameSession<TYPE, COORD, DIM, MOVE> session;
  public final TurnScheduler scheduler;
  public final GameController<TYPE, COORD, DIM, MOVE> clock;

  public TurnState(GameSession<TYPE, COORD, DIM, MOVE> session, TurnScheduler scheduler,
      GameController<TYPE, COORD, DIM, MOVE> clock) {
    this.session = session;
    this.scheduler = scheduler;
    this.clock = clock;
  }

  /**
   * Hands the profile straight to the controller. Nothing here restarts the session or reschedules
   * the ticker.
   */
  public void updateTimeProfile(TwoPlayerTimeProfile profile) {
    clock.loadTimeProfile(profile);
  }

}
