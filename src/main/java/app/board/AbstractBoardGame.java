/*
 * Adapts a Game engine to the board-controller interfaces: side, move list, dimension and outcome
 * are read straight from the wrapped game. Moves pass a legality check before a subclass applies
 * them. loadGame checks the board dimension, resets through setup and replays a move list directly
 * on the engine. copy casts this to AntichessGameController, so only that subclass can be copied.
 */
package app.board;

import com.google.common.collect.ImmutableList;

import com.rensalix.serializable.move.PieceMove;
import com.rensalix.serializable.settings.TwoPlayerBoardGameSettings;
import com.rensalix.serializable.side.GameSide;
import com.rensalix.serializable.tile.Coordinate;
import com.rensalix.serializable.tile.DimensionType;

import app.di.AntichessGameController;

import engine.Game;

import java.util.List;

import logging.LogWriter;
import logging.Logger;
import logging.LogWriterFactory;

import moves.Move;

import pieces.Piece;

import outcome.CheckState;

import java.util.Objects;

public abstract class AbstractBoardGame<
        TYPE extends Piece,
        COORD extends Coordinate,
        DIM extends DimensionType<COORD>,
        MOVE extends PieceMove>
    implements BoardGameController<TYPE, COORD, DIM, MOVE> {
    public final Logger logger;
    public final LogWriterFactory loggerFactory;
    public final Game<TYPE, COORD, DIM, MOVE> game;

    public AbstractBoardGame(LogWriterFactory loggerFactory, Game<TYPE, COORD, DIM, MOVE> game) {
        this.loggerFactory = loggerFactory;
        // Named after the runtime class, so each subclass logs under its own name.
        this.logger = loggerFactory.getLogger(getClass());
        this.game = game;
    }

    @Override
    public GameSide getSide() {
        return game.getSide();
    }

    @Override
    public boolean isOver() {
        return getOutcome().isFinished();
    }

    @Override
    public BoardGame copy() {
        return ((AntichessGameController) this).createSnapshot();
    }

    @Override
    public List<MOVE> getMoves() {
        return game.getMoves();
    }

    @Override
    public Move makeMove(MOVE m) {
        // Returns null both for an illegal move and for any move once the game is finished, so
        // callers must handle null.
        if (!isLegal(m)) {
            return null;
        }
        return applyMove(m);
    }

    @Override
    public int getMoveCount() {
        return getMoves().size();
    }

    @Override
    public DIM getDimension() {
        return this.game.getBoard().getDimension();
    }

    @Override
    public CheckState getOutcome() {
        return this.game.checkStatus();
    }

    public Game<TYPE, COORD, DIM, MOVE> getGame() {
        return game;
    }

    @Override
    public boolean loadGame(TwoPlayerBoardGameSettings settings, DIM dim, List<MOVE> moves) {
        ((LogWriter) logger).info(
            "Loading game with dimension %s num moves %d", new Object[] {dim.toString(), moves.size()});

        // On a mismatch the game is left untouched and false is returned.
        if (!Objects.equals(dim, game.getBoard().getDimension())) {
            ((LogWriter) logger).error(
                "Failed to load game due to dimension mismatch: other: %s vs current: %s",
                new Object[] {dim.toString(), this.game.getBoard().getDimension().toString()});
            return false;
        }
        // The base setup resets the game whatever the flag says, so the replay below starts from
        // the initial position.
        setup(settings, false, moves);
        for (int i = 0; i < moves.size(); ++i) {
            MOVE m = moves.get(i);
            moves.size();
            // Replay stops at the first illegal move but still returns true: for moves a, b, c
            // with b illegal, only a is on the board.
            if (!isLegal(m)) {
                break;
            }
            // Goes to the engine directly rather than through applyMove, so subclass work in
            // applyMove does not run during replay.
            game.makeMove(m);
        }
        return true;
    }

    @Override
    public final void load(TwoPlayerBoardGameSettings settings, boolean isNewGame) {
        // A fresh load replays nothing.
        final List<MOVE> emptyList = ImmutableList.of();
        setup(settings, isNewGame, emptyList);
    }

    public final boolean isLegal(MOVE move) {
        // A finished game rejects every move before the engine is consulted.
        if (getOutcome().isFinished()) {
            return false;
        }
        return game.isLegal(move);
    }

    /**
     * The base version only resets the game and ignores settings, reset and moves.
     */
    public void setup(TwoPlayerBoardGameSettings gameSettings, boolean reset, List<MOVE> moves) {
        this.game.reset();
    }

    public abstract Move applyMove(MOVE move);
}
