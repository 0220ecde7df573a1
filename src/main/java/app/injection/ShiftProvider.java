/*
 * Forwards one of five provider results by index: an ExitHandler for 0, Persistence for 1, a
 * NoOpMoveListener for 2, Haptics for 3 and Sensors for any other value. Each branch resolves the
 * provider, casts the result to its type and requires the Shift to be non-null. A null result
 * throws NullPointerException with the provides-method message. The cast ties each provider to one
 * index, so one built for another index fails with ClassCastException.
 */
package app.injection;

import java.util.Objects;

import javax.inject.Provider;
import app.haptics.Haptics;
import app.persistence.Persistence;
import app.player.NoOpMoveListener;
import app.sensors.Sensors;

public final class ShiftProvider implements Provider {
    public final int index;
    public final Shift shift;
    public final Provider provider;

    public ShiftProvider(Shift shift, Provider provider, int index) {
        this.index = index;
        this.shift = shift;
        this.provider = provider;
    }

    @Override
    public Object get() {
        switch(index) {
            case 0: {
                // Requires the concrete ExitHandler class, such as the one ProviderSwitch builds
                // for its index 0.
                ExitHandler handler = (ExitHandler) provider.get();
                Objects.requireNonNull(shift);
                return Objects.requireNonNull(handler, "Cannot return null from a non-@Nullable @Provides method");
            }
            case 1: {
                Persistence persistence = (Persistence) provider.get();
                Objects.requireNonNull(shift);
                return Objects.requireNonNull(persistence, "Cannot return null from a non-@Nullable @Provides method");
            }
            case 2: {
                NoOpMoveListener listener = (NoOpMoveListener) provider.get();
                Objects.requireNonNull(shift);
                return Objects.requireNonNull(listener, "Cannot return null from a non-@Nullable @Provides method");
            }
            case 3: {
                Haptics haptics = (Haptics) provider.get();
                Objects.requireNonNull(shift);
                return Objects.requireNonNull(haptics, "Cannot return null from a non-@Nullable @Provides method");
            }
            default: {
                Sensors sensors = (Sensors) provider.get();
                Objects.requireNonNull(shift);
                return Objects.requireNonNull(sensors, "Cannot return null from a non-@Nullable @Provides method");
            }
        }
    }
}
