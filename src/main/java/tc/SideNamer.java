package tc;

import com.rensalix.serializable.side.GameSide;

import sides.SideNames;

/**
 * The side names under the names the board panels use: the text key of a side's name, and of the
 * line that announces its win.
 */
public interface SideNamer extends SideNames {

  default String sideKey(GameSide side) {
    return getSideName(side);
  }

  default String sideLabel(GameSide side) {
    return getWinMessage(side);
  }

}
