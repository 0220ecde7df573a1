/*
 * Holds the live clock as two ints with the same -1 no-limit encoding as the immutable profile, so
 * loadState and TwoPlayerImmutableTimeProfile.create copy times back and forth without loss.
 */
package com.rensalix.serializable.timecontrol;

import com.rensalix.serializable.side.GameSide;

/**
 * The clock's running times: seconds left per side (a negative count means no limit), counted
 * down one second at a time, never below 0.
 */
public final class TwoPlayerMutableTimeProfile implements TwoPlayerTimeProfile {

  private int first;
  private int second;

  private TwoPlayerMutableTimeProfile(int first, int second) {
    this.first = first;
    this.second = second;
  }

  public static TwoPlayerMutableTimeProfile create(int firstSec, int secondSec) {
    return new TwoPlayerMutableTimeProfile(firstSec, secondSec);
  }

  public static TwoPlayerMutableTimeProfile createNoTimeLimit() {
    return new TwoPlayerMutableTimeProfile(-1, -1);
  }

  /** Takes over the other profile's times. */
  public void loadState(TimeProfile other) {
    first = other.isNoTimeLimitForSide(GameSide.FIRST) ? -1 : other.getTimeLeftForSideSec(GameSide.FIRST);
    second = other.isNoTimeLimitForSide(GameSide.SECOND) ? -1 : other.getTimeLeftForSideSec(GameSide.SECOND);
  }

  public void tickSecForSide(GameSide side) {
    // Only counts above 0 tick: 1 becomes 0 and stays 0, and -1 (no limit) is never changed.
    if (side == GameSide.FIRST && first > 0) {
      first--;
    } else if (side == GameSide.SECOND && second > 0) {
      second--;
    }
  }

  @Override
  public boolean isNoTimeLimitForSide(GameSide side) {
    return (side == GameSide.FIRST ? first : second) < 0;
  }

  @Override
  public int getTimeLeftForSideSec(GameSide side) {
    // Clamping reports an unlimited side's -1 as 0, so isNoTimeLimitForSide is what tells no limit
    // from no time left.
    return Math.max(0, side == GameSide.FIRST ? first : second);
  }

}
