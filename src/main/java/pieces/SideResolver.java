/*
 * Generic over the piece type, so each game supplies its own side lookup.
 */
package pieces;

import com.rensalix.serializable.side.GameSide;

/** The side a piece belongs to. */
public interface SideResolver<TYPE> {
  GameSide sideOf(TYPE piece);
}
