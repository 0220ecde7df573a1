/*
 * Feeds EmptyTextSupplier objects to the injection graph through a raw Provider, so callers
 * receive Object and must cast.
 */
package app.injection;

import javax.inject.Provider;

/**
 * Stateless. Every get() returns a new EmptyTextSupplier, and one provider is shared through
 * Holder.INSTANCE.
 */
public final class EmptyTextSupplierProvider implements Provider {

    @Override
    public Object get() {
        // There is no caching here: two calls give two distinct objects, unlike a binding wrapped
        // by DoubleCheck.
        return new EmptyTextSupplier();
    }

    /**
     * INSTANCE is created when Holder is first accessed.
     */
    public static final class Holder {
        public static final EmptyTextSupplierProvider INSTANCE = new EmptyTextSupplierProvider();
    }

}
