/*
 * Raw Provider whose get() builds a new NullProgress per call; Holder keeps one shared provider
 * instance.
 */
package app.actions;

import javax.inject.Provider;

public final class NullProgressProvider implements Provider {

    public static final class Holder {
        public static final NullProgressProvider instance = new NullProgressProvider();
    }

    @Override
    public Object get() {
        return new NullProgress();
    }
}
