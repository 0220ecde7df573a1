/*
 * Turns the running game into bytes and back. saveState builds a TwoPlayerBoardGameState from the
 * state holder's settings and id, the clock in clockHolder, the rules' dimension and the move
 * list, then hands it to the serializer; loadState asks the same serializer to read bytes back.
 * Moves are stored packed as Base64 text when there are any and as a plain list when there are
 * none. Failures in either direction are logged and end in an empty array or null rather than an
 * exception.
 */
package app.boardgame;

import app.antichess.AntichessMoveCompressor;
import app.board.BoardGameController;
import app.game.PersistableGame;
import indexing.CellIndexer;
import logging.Logger;
import logging.LogWriterFactory;
import app.move.AbstractMoveCompressor;
import app.move.MoveCompressor;
import app.observable.Observable;
import pieces.Piece;
import app.serial.Serializer;
import com.badlogic.gdx.utils.Base64Coder;
import com.rensalix.serializable.antichess.models.AntichessPieceMove;
import com.rensalix.serializable.move.PieceMove;
import com.rensalix.serializable.state.TwoPlayerBoardGameState;
import com.rensalix.serializable.tile.Coordinate;
import com.rensalix.serializable.tile.DimensionType;
import timer.GameClock;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class GamePersistence<TYPE extends Piece, COORD extends Coordinate, DIM extends DimensionType<COORD>, MOVE extends PieceMove> implements PersistableGame {
    public final Logger logger;
    public final GameStateHolder stateHolder;
    public final BoardGameController<TYPE, COORD, DIM, MOVE> rules;
    public final Observable<GameClock> clockHolder;
    public final Serializer<TwoPlayerBoardGameState<COORD, DIM, MOVE>> serializer;
    public final MoveCompressor.Factory compressorFactory;

    public GamePersistence(LogWriterFactory loggerFactory,
                           GameStateHolder stateHolder,
                           BoardGameController<TYPE, COORD, DIM, MOVE> rules,
                           Observable<GameClock> clockHolder,
                           Serializer<TwoPlayerBoardGameState<COORD, DIM, MOVE>> serializer,
                           MoveCompressor.Factory compressorFactory) {
        this.logger = loggerFactory.getLogger(GamePersistence.class);
        this.stateHolder = stateHolder;
        this.rules = rules;
        this.clockHolder = clockHolder;
        this.serializer = serializer;
        this.compressorFactory = compressorFactory;
    }

    @Override
    public byte[] saveState() {
        try {
            logger.info("Getting persistence state");
            // Any RuntimeException from building or serializing, including the casts in
            // buildState, is logged here, and the caller then gets a zero-length array instead of
            // an exception.
            byte[] ret = serializer.serialize(buildState());
            logger.info("Got persistence state: " + ret.length + " bytes");

            return ret;
        } catch (RuntimeException e) {
            logger.error("Exception when getting persistence state %s", e.getMessage());
        }

        return new byte[0];
    }

    public TwoPlayerBoardGameState<COORD, DIM, MOVE> loadState(byte[] data) {
        TwoPlayerBoardGameState<COORD, DIM, MOVE> state = null;
        try {
            // Catches every Exception, not only runtime ones; on failure the method returns null,
            // so callers must check for null before using the state.
            state = serializer.deserialize(data);
        } catch (Exception e) {
            logger.error("Failed to deserialize saved game: %s", e.getMessage());
        }

        return state;
    }

    /**
     * Requires the holder's state to be set. compressorFactory must create an AbstractMoveCompressor,
     * and an AntichessMoveCompressor when moves exist, or the casts throw ClassCastException.
     */
    public TwoPlayerBoardGameState<COORD, DIM, MOVE> buildState() {
        GameState gameState = stateHolder.getState();

        // The compressor is built for the current board dimension; below, only its dimension field
        // is read, and only as an index base for CellIndexer.
        MoveCompressor compressor = compressorFactory.create(rules.getDimension());
        List<MOVE> moves = rules.getMoves();
        AbstractMoveCompressor baseCompressor = (AbstractMoveCompressor) compressor;
        Objects.requireNonNull(baseCompressor);

        // Every move has to be an antichess move; the casts fail otherwise.
        boolean compressible;
        if (moves.isEmpty()) {
            compressible = false;
        } else {
            // This loop keeps nothing: it only casts each move, so a move of another type throws
            // before any byte is written.
            for (int i = 0; i < moves.size(); i++) {
                AntichessPieceMove move = (AntichessPieceMove) moves.get(i);
            }
            compressible = true;
        }

        // An empty move list is kept as is; otherwise each move is packed into four bytes and Base64-encoded.
        MoveCompressor.MoveHusk<MOVE> husk;
        if (!compressible) {
            husk = new MoveCompressor.MoveHusk<>(moves, "");
        } else {
            // Three moves, for example, give a 12-byte array, with move i at offsets 4i to 4i+3.
            byte[] bytes = new byte[moves.size() * 4];
            int offset = 0;
            for (int i = 0; i < moves.size(); i++) {
                AntichessMoveCompressor antichessCompressor = (AntichessMoveCompressor) baseCompressor;
                AntichessPieceMove move = (AntichessPieceMove) moves.get(i);
                // Both cell indexes are narrowed by a byte cast, which keeps only the low eight
                // bits, so indexes from 128 to 255 are stored as negative bytes.
                bytes[offset] = (byte) CellIndexer.indexOf(move.getFromCell(), antichessCompressor.dimension);
                bytes[offset + 1] = (byte) CellIndexer.indexOf(move.getToCell(), antichessCompressor.dimension);
                bytes[offset + 2] = (byte) move.getPromotionStatus().ordinal();
                // A missing promoted piece is stored as -1, which cannot clash with an ordinal
                // because ordinals start at 0.
                bytes[offset + 3] = move.getPromotedPiece() == null ? (byte) -1 : (byte) move.getPromotedPiece().ordinal();
                offset += 4;
            }
            // When packed, the husk's move list is empty and only the encoded string carries the
            // moves; in the other branch the string is empty and the list carries them.
            husk = new MoveCompressor.MoveHusk<>(new ArrayList<>(), new String(Base64Coder.encode(bytes)));
        }

        // Clock times are read from clockHolder at save time, so it must already hold a clock here.
        return new TwoPlayerBoardGameState<>(
                gameState.settings,
                clockHolder.getValue().toImmutable(),
                rules.getDimension(),
                husk.moves,
                gameState.id,
                husk.encoded);
    }
}
