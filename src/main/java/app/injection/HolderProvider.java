/*
 * Hands out a new empty Observable on every get call. The index only decides how instance is
 * checked: 0 casts it to AppModule and any other value to wiring Module. Either cast throws
 * ClassCastException if the wrong kind was passed, and a null instance throws
 * NullPointerException.
 */
package app.injection;

import java.util.Objects;

import javax.inject.Provider;
import app.observable.Observable;
import wiring.Module;

public final class HolderProvider implements Provider {

    public final int index;
    public final Object instance;

    public HolderProvider(Object instance, int index) {
        super();
        this.index = index;
        this.instance = instance;
    }

    public Observable createObservable() {
        switch (index) {
            case 0:
                Objects.requireNonNull((AppModule) instance);
                return new Observable<>();
            default:
                Objects.requireNonNull((Module) instance);
                return new Observable<>();
        }
    }

    @Override
    public Object get() {
        switch (index) {
            case 0:
                return createObservable();
            default:
                return createObservable();
        }
    }

}
