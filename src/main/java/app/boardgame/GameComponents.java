package app.boardgame;

import app.events.Event;
import app.events.EventDispatcher;
import javax.inject.Provider;
import pieces.Piece;
import app.player.MoveSender;
import app.settings.SettingsRepository;
import com.rensalix.serializable.move.PieceMove;
import com.rensalix.serializable.tile.Cell;
import com.rensalix.serializable.tile.Dimension;

/**
 * Holder for what a player's move pipeline needs. The move sender stays a Provider, so it is
 * resolved by whoever uses it rather than when this holder is built.
 */
public class GameComponents<TYPE extends Piece, MOVE extends PieceMove> {
    public final Provider<MoveSender<MOVE>> moveProvider;
    public final PlayerInfo<TYPE, Cell, Dimension, MOVE> player;
    public final EventDispatcher<Event> eventBus;
    public final SettingsRepository gameSettings;

    public GameComponents(Provider<MoveSender<MOVE>> moveProvider, PlayerInfo<TYPE, Cell, Dimension, MOVE> player, EventDispatcher<Event> eventBus, SettingsRepository gameSettings) {
        this.moveProvider = moveProvider;
        this.player = player;
        this.eventBus = eventBus;
        this.gameSettings = gameSettings;
    }
}
