/*
 * Freezes two times as ints, first and second, using -1 to mark no limit. The reads treat any
 * negative as no limit and clamp the time left to 0 or more.
 */
package com.rensalix.serializable.timecontrol;

import com.rensalix.serializable.side.GameSide;

/**
 * A fixed copy of the times left (a negative count means no limit).
 */
public final class TwoPlayerImmutableTimeProfile implements TwoPlayerTimeProfile, java.io.Serializable {

  public final int first;
  public final int second;

  private TwoPlayerImmutableTimeProfile(int first, int second) {
    this.first = first;
    this.second = second;
  }

  public static TwoPlayerImmutableTimeProfile create(TimeProfile profile) {
    return new TwoPlayerImmutableTimeProfile(secondsOf(profile, GameSide.FIRST), secondsOf(profile, GameSide.SECOND));
  }

  /** Per side the smaller time left; no limit counts as more than any time. */
  public static TwoPlayerImmutableTimeProfile createMin(TimeProfile a, TimeProfile b) {
    // A limit wins over no limit: min(-1, 300) is 300, min(120, 300) is 120, and min(-1, -1) stays
    // -1, still unlimited.
    return new TwoPlayerImmutableTimeProfile(min(secondsOf(a, GameSide.FIRST), secondsOf(b, GameSide.FIRST)),
        min(secondsOf(a, GameSide.SECOND), secondsOf(b, GameSide.SECOND)));
  }

  private static int secondsOf(TimeProfile profile, GameSide side) {
    // Turning no limit into -1 here is what lets min and the readers tell it apart from 0 seconds.
    return profile.isNoTimeLimitForSide(side) ? -1 : profile.getTimeLeftForSideSec(side);
  }

  private static int min(int a, int b) {
    return a < 0 ? b : b < 0 ? a : Math.min(a, b);
  }

  @Override
  public boolean isNoTimeLimitForSide(GameSide side) {
    return (side == GameSide.FIRST ? first : second) < 0;
  }

  @Override
  public int getTimeLeftForSideSec(GameSide side) {
    return Math.max(0, side == GameSide.FIRST ? first : second);
  }

}
