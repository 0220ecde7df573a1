/*
 * Hands out a new RandomAiMover on every get call.
 */
package app.ai;

import com.rensalix.serializable.move.PieceMove;

import javax.inject.Provider;

public final class RandomAiMoverProvider<MOVE extends PieceMove> implements Provider<RandomAiMover<MOVE>> {
    @Override
    public RandomAiMover<MOVE> get() {
        return new RandomAiMover<>();
    }

    public static final class Holder {
        /**
         * Raw-typed shared provider, created when Holder is first loaded.
         */
        public static final RandomAiMoverProvider INSTANCE = new RandomAiMoverProvider<>();
    }
}
