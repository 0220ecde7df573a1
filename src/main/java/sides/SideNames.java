/*
 * Supplies display text for each side: its name and its victory message.
 */
package sides;

import com.rensalix.serializable.side.GameSide;

/**
 * The names of the two sides, and the message that a side has won.
 */
public interface SideNames {

    String getSideName(GameSide side);

    String getWinMessage(GameSide side);
}
