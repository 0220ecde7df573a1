/*
 * A plain enum of the three avatar slots; it carries no data.
 */
package players;

/**
 * The player whose avatar is chosen: the two human players and the computer.
 */
public enum PlayerSlot {
  PLAYER_1, PLAYER_2, COMPUTER
}
