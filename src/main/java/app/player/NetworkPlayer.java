/*
 * Player that relays turns as network messages. When asked to move, it reads the pending message
 * from the shared game state and, if there is one, passes the MoveListener a copy carrying a
 * freshly encoded payload. When the game ends it forwards the current status from gameIdProvider.
 * @AutoFactory generates a factory that fills the @Provided dependencies while callers pass side
 * and name.
 */
package app.player;

import app.board.BoardGame;

import com.google.auto.factory.AutoFactory;
import com.google.auto.factory.Provided;
import com.rensalix.serializable.side.GameSide;
import com.rensalix.serializable.timecontrol.TimeProfile;

import app.boardgame.GameStateHolder;

import logging.LogWriter;
import logging.Logger;
import logging.LoggerFactory;

import sync.GameIdProvider;
import sync.MoveEncoder;

@AutoFactory
public final class NetworkPlayer extends Player {

    public final Logger logger;
    public final GameIdProvider gameIdProvider;
    public final GameStateHolder gameStateHolder;
    public final MoveEncoder encoder;
    public final MoveListener moveListener;

    public NetworkPlayer(
            @Provided LoggerFactory loggerFactory,
            @Provided MoveListener moveListener,
            @Provided MoveEncoder encoder,
            @Provided GameStateHolder gameStateHolder,
            @Provided GameIdProvider gameIdProvider,
            GameSide side,
            String name) {
        super(side, name);
        this.logger = loggerFactory.getLogger(NetworkPlayer.class);
        this.encoder = encoder;
        this.moveListener = moveListener;
        this.gameStateHolder = gameStateHolder;
        this.gameIdProvider = gameIdProvider;
    }

    @Override
    public void onGameOver() {
        ((LogWriter) logger).info("Network player update game finished status.", new Object[0]);
        // gameIdProvider.current() is what goes out as the GameStatus.
        moveListener.onGameStatus(gameIdProvider.current());
    }

    @Override
    public void requestMove(
            String gameId, BoardGame<?, ?, ?> boardGame, TimeProfile timeProfile) {
        ((LogWriter) logger).info("Network player to move.", new Object[0]);
        NetworkMessage message = gameStateHolder.getState().pendingMessage;
        // With no pending message nothing is sent and the call just returns.
        if (message != null) {

            // encode takes no arguments, so the payload does not depend on the board passed to
            // requestMove; every other field is copied unchanged from the pending message.
            byte[] payload = encoder.encode();
            moveListener.onMove(
                    new NetworkMessage(
                            message.matchId,
                            message.senderId,
                            message.recipientId,
                            payload,
                            message.sequence,
                            message.metadata));
        }
    }

    @Override
    public void cancel() {}
}
