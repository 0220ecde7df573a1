/*
 * Attaches minutes per side to each constant: NO_TIME holds 0 and TIME_10 holds 10.
 */
package com.rensalix.serializable.settings;

/**
 * The time limit of a game, in minutes per side.
 */
public enum TimeConstraints {
  NO_TIME(0),
  TIME_10(10);

  private final int minute;

  TimeConstraints(int minute) {
    this.minute = minute;
  }

  public int getMinute() {
    return minute;
  }

}
