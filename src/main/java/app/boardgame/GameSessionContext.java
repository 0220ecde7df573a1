package app.boardgame;

import app.board.BoardGameController;
import app.observable.Observable;
import pieces.Piece;
import com.rensalix.serializable.move.PieceMove;
import com.rensalix.serializable.tile.Coordinate;
import com.rensalix.serializable.tile.DimensionType;
import timer.GameClock;

/**
 * Plain holder of the objects one game session uses; it does no work of its own. The constructor
 * takes rules fourth, after clockHolder, which differs from the field order, so positional callers
 * must follow the parameter list.
 */
public class GameSessionContext<TYPE extends Piece, COORD extends Coordinate, DIM extends DimensionType<COORD>, MOVE extends PieceMove> {
    public final GameStateHolder gameState;
    public final BoardGameController<TYPE, COORD, DIM, MOVE> rules;
    public final PlayerInfo<TYPE, COORD, DIM, MOVE> playerInfo;
    public final Observable<GameClock> clockHolder;
    public final MoveQueue<MOVE> moves;
    public final AppItem<TYPE, COORD, DIM, MOVE> appItem;
    public final MoveSource<MOVE> moveSource;

    public GameSessionContext(
            GameStateHolder gameState,
            PlayerInfo<TYPE, COORD, DIM, MOVE> playerInfo,
            Observable<GameClock> clockHolder,
            BoardGameController<TYPE, COORD, DIM, MOVE> rules,
            MoveQueue<MOVE> moves,
            AppItem<TYPE, COORD, DIM, MOVE> appItem,
            MoveSource<MOVE> moveSource) {
        this.gameState = gameState;
        this.rules = rules;
        this.playerInfo = playerInfo;
        this.moveSource = moveSource;
        this.clockHolder = clockHolder;
        this.moves = moves;
        this.appItem = appItem;
    }
}
