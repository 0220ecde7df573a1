/*
 * Reports, for each side, whether its clock is unlimited and how many seconds remain.
 */
package com.rensalix.serializable.timecontrol;

import com.rensalix.serializable.side.GameSide;

/**
 * The time each side has left, in seconds, or no limit.
 */
public interface TimeProfile {

  boolean isNoTimeLimitForSide(GameSide side);

  int getTimeLeftForSideSec(GameSide side);

}
