/*
 * Creates a player for a side and name from a move source, the kind of source AiPlayer searches
 * with.
 */
package app.player;

import com.rensalix.serializable.side.GameSide;

import strategy.MoveSource;

public interface PlayerFactory {
    Player create(GameSide side, String name, MoveSource<?> moveSource);
}
