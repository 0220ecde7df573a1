/*
 * Names the SECOND side Black and any other side, including null, White, both for labels and for
 * win messages.
 */
package app.di;

import com.rensalix.serializable.side.GameSide;

import sides.SideNames;

public class SideNameProvider implements SideNames {
  @Override
  public String getSideName(GameSide side) {
    return side == GameSide.SECOND ? "Black" : "White";
  }

  @Override
  public String getWinMessage(GameSide side) {
    return side == GameSide.SECOND ? "Black won!" : "White won!";
  }
}
