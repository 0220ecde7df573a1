/*
 * The three possible game results: a win, a loss or a tie.
 */
package app.player;

public enum Outcome {
    WIN,
    LOSS,
    TIE;
}
