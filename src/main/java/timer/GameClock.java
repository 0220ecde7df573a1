/*
 * Per-game clock that reads the seconds left for each side from a mutable two-player time profile,
 * which starts with no time limit. A side is out of time only when it has a limit and zero seconds
 * remain. toImmutable snapshots the profile. The owner, listener, side supplier and cell selector
 * are only stored here.
 */
package timer;

import com.rensalix.serializable.side.GameSide;
import com.rensalix.serializable.timecontrol.TwoPlayerImmutableTimeProfile;
import com.rensalix.serializable.timecontrol.TwoPlayerMutableTimeProfile;

import app.game.CellSelector;
import logging.LogWriterFactory;
import java.util.function.Supplier;

/**
 * Tracks the time left for each side of a single game
 */
public final class GameClock {
  /** How much time is left for each player; starts without a time limit */
  public final TwoPlayerMutableTimeProfile timeProfile;
  public final GameContext owner;
  public final ClockListener listener;
  public final Supplier<GameSide> sideSource;
  public final CellSelector<?> timeSource;

  public GameClock(
    LogWriterFactory logger,
    GameContext owner,
    ClockListener listener,
    Supplier<GameSide> sideSource,
    CellSelector<?> timeSource) {
    logger.getLogger(GameClock.class);
    this.owner = owner;
    this.listener = listener;
    this.sideSource = sideSource;
    this.timeSource = timeSource;
    timeProfile = TwoPlayerMutableTimeProfile.createNoTimeLimit();
  }

  public int getTimeLeftSec(GameSide side) {
    return timeProfile.getTimeLeftForSideSec(side);
  }

  public boolean isOutOfTime() {
    // True when either side has run out; a side with no limit never counts.
    return isSideOutOfTime(GameSide.FIRST) || isSideOutOfTime(GameSide.SECOND);
  }

  public TwoPlayerImmutableTimeProfile toImmutable() {
    return TwoPlayerImmutableTimeProfile.create(timeProfile);
  }

  public boolean isSideOutOfTime(GameSide side) {
    // The no-limit check comes first, so an unlimited side reporting 0 seconds is not treated as
    // out of time.
    return !timeProfile.isNoTimeLimitForSide(side) && timeProfile.getTimeLeftForSideSec(side) == 0;
  }

  public boolean firstFlag = false;
  public boolean secondFlag = false;
  public boolean thirdFlag = false;

}
