/*
 * Holds providers for NetworkPlayer's injected dependencies and rejects any null provider at
 * construction with a NullPointerException naming its 1-based argument position.
 */
package app.player;

import app.boardgame.GameStateHolder;

import javax.inject.Provider;

import logging.LoggerFactory;

import sync.GameIdProvider;
import sync.MoveEncoder;

public final class NetworkPlayerFactory {
    public final Provider<LoggerFactory> loggerFactory;
    public final Provider<MoveListener> listener;
    public final Provider<MoveEncoder> encoder;
    public final Provider<GameStateHolder> gameStateHolder;
    public final Provider<GameIdProvider> gameIdProvider;

    public NetworkPlayerFactory(
            Provider<LoggerFactory> loggerFactory,
            Provider<MoveListener> listener,
            Provider<MoveEncoder> encoder,
            Provider<GameStateHolder> gameStateHolder,
            Provider<GameIdProvider> gameIdProvider) {
        this.loggerFactory = checkNotNull(loggerFactory, 1);
        this.listener = checkNotNull(listener, 2);
        this.encoder = checkNotNull(encoder, 3);
        this.gameStateHolder = checkNotNull(gameStateHolder, 4);
        this.gameIdProvider = checkNotNull(gameIdProvider, 5);
    }

    /**
     * Returns the reference unchanged so it can be assigned inline; a null encoder provider, for
     * example, fails with "Argument index: 3".
     */
    public static <T> T checkNotNull(T reference, int argumentIndex) {
        if (reference == null) {
            throw new NullPointerException("@AutoFactory method argument is null but is not"
                    + " marked @Nullable. Argument index: " + argumentIndex);
        }
        return reference;
    }
}
