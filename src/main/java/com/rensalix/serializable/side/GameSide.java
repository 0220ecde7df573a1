/*
 * opponent() swaps sides, so applying it twice returns the original side.
 */
package com.rensalix.serializable.side;

/**
 * The two sides of a two-player game; FIRST moves first.
 */
public enum GameSide {
  FIRST,
  SECOND;

  public GameSide opponent() {
    return this == FIRST ? SECOND : FIRST;
  }

}
