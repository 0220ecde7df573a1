/*
 * Four swipe directions, two horizontal and two vertical; the enum carries no data or behaviour.
 */
package app.input;

/**
 * A swipe's direction on the board.
 */
public enum Direction {
  RIGHT, LEFT, UP, DOWN
}
