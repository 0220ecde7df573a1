/*
 * Distinguishes human, computer and network players.
 */
package app.player;

public enum PlayerKind {
    HUMAN,
    COMPUTER,
    NETWORK;

}
