/*
 * Wraps a provider so its value is built once, using double-checked locking; provider() is the way
 * in, and get() is the only code that reads or writes the shared fields.
 */
package app.injection;

import javax.inject.Provider;

/**
 * Memoises a provider for a singleton binding of the component: the first get() builds the value,
 * every later get() returns that same value.
 */
public final class DoubleCheck<T> implements Provider<T> {

    private Provider<T> provider;
    /**
     * volatile lets the unlocked first read see a value that another thread stored inside the
     * lock.
     */
    private volatile T instance;

    private DoubleCheck(Provider<T> provider) {
        this.provider = provider;
    }

    @SuppressWarnings("unchecked")
    public static <T> Provider<T> provider(Provider<? extends T> provider) {
        // A provider that is already a DoubleCheck comes back as it is, so wrapping twice adds no
        // second layer or lock.
        return provider instanceof DoubleCheck ? (Provider<T>) provider : new DoubleCheck<>((Provider<T>) provider);
    }

    @Override
    public T get() {
        T result = instance;
        if (result == null) {
            synchronized (this) {
                result = instance;
                if (result == null) {
                    result = provider.get();
                    instance = result;
                    // The provider is dropped after the first build so it can be collected; a
                    // later call that finds instance set never touches it.
                    provider = null;
                }
            }
        }
        return result;
    }
}
