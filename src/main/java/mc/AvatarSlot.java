package mc;

import players.PlayerSlot;

/**
 * The avatar slots under the name the board panels use: the players.PlayerSlot values themselves,
 * so they key the same avatar choosers.
 */
public final class AvatarSlot {
  public static final PlayerSlot PLAYER_1 = PlayerSlot.PLAYER_1;
  public static final PlayerSlot PLAYER_2 = PlayerSlot.PLAYER_2;
  public static final PlayerSlot COMPUTER = PlayerSlot.COMPUTER;

  private AvatarSlot() {
  }
}
