package app.boardgame;

import app.events.Event;
import app.events.EventDispatcher;
import app.game.SideProvider;
import app.move.MoveCodec;
import javax.inject.Provider;
import pieces.Piece;
import app.player.MoveSender;
import app.settings.SettingsRepository;
import com.rensalix.serializable.move.PieceMove;
import com.rensalix.serializable.tile.Cell;
import com.rensalix.serializable.tile.Coordinate;
import com.rensalix.serializable.tile.Dimension;
import com.rensalix.serializable.tile.DimensionType;
import logging.LogWriterFactory;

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

    /**
     * The twelve values of GameProvider, in its order. Of them only the move sender (as a Provider)
     * and the bus are fields here; the player info and the settings are not among them and stay
     * null, and the other values are not kept.
     */
    public <COORD extends Coordinate, DIM extends DimensionType<COORD>> GameComponents(LogWriterFactory logger,
            GamePersistence<TYPE, COORD, DIM, MOVE> persistence, GameOverHandler<TYPE, COORD, DIM, MOVE> gameOver,
            GameStateHolder stateHolder, GameController<TYPE, COORD, DIM, MOVE> controller, EventDispatcher<Event> eventBus,
            MoveSourceHolder<MOVE> moveSource, AppItem<TYPE, COORD, DIM, MOVE> appItem, AiControl<TYPE, COORD, DIM, MOVE> aiControl,
            MoveSender<MOVE> moveSender, SideProvider sideProvider, MoveCodec.MoveEncoder moveEncoder) {
        this(() -> moveSender, null, eventBus, null);
    }
}
