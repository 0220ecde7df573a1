package app.player;

import javax.inject.Provider;

/**
 * Returns a new NoOpMoveListener on every get call.
 */
public final class NoOpMoveListenerProvider implements Provider<NoOpMoveListener> {

    @Override
    public NoOpMoveListener get() {
        return new NoOpMoveListener();
    }

    public static final class Holder {
        /**
         * Single shared provider, created when Holder is first used.
         */
        public static final NoOpMoveListenerProvider INSTANCE = new NoOpMoveListenerProvider();
    }
}
