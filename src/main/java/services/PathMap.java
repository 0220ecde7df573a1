package services;

import jc.SeatSwitch;

/**
 * The seat switch under the name the board scene module gives it (ScoreView's seventh argument).
 */
public class PathMap extends SeatSwitch {
}
