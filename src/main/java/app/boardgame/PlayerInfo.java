/*
 * Answers player questions for the current game: the side comes from the rules, while the name,
 * the id and whether the side is human come from the state holder's GameState.
 */
package app.boardgame;

import app.board.BoardGameController;
import app.game.SideProvider;
import pieces.Piece;
import com.rensalix.serializable.move.PieceMove;
import com.rensalix.serializable.side.GameSide;
import com.rensalix.serializable.tile.Coordinate;
import com.rensalix.serializable.tile.DimensionType;

public class PlayerInfo<TYPE extends Piece, COORD extends Coordinate, DIM extends DimensionType<COORD>, MOVE extends PieceMove> implements SideProvider {
    public final GameStateHolder stateHolder;
    public final BoardGameController<TYPE, COORD, DIM, MOVE> rules;

    public PlayerInfo(GameStateHolder stateHolder, BoardGameController<TYPE, COORD, DIM, MOVE> boardGameRules) {
        this.stateHolder = stateHolder;
        this.rules = boardGameRules;
    }

    @Override
    public GameSide getSide() {
        return rules.getSide();
    }

    @Override
    public String getName() {
        // The name, id and human checks need a set-up game, because getState throws while the
        // holder's state is null.
        return stateHolder.getState().name;
    }

    @Override
    public boolean isHuman() {
        // The human flag is looked up for whichever side the rules report at call time, so the
        // answer follows any change in that side.
        return stateHolder.getState().settings.isHuman(getSide());
    }

    @Override
    public String getId() {
        return stateHolder.getState().id;
    }
}
