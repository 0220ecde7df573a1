/*
 * Forwards one of six provider results by index, and in each branch also casts instance to the
 * module type that branch expects. The pairs are AppModule with an ExecutorEventDispatcher for 0,
 * TimeoutModule with a Clock for 1, TimerModule with an ExecutorScheduler for 2, and TimeoutModule
 * with GameOptions for 3. Index 4 pairs wiring Module with a GameSoundPlayer, and any other value
 * pairs DefaultModule with a Reporter. The instance cast happens before the provider call, so a
 * mismatched module throws ClassCastException without resolving anything.
 */
package app.injection;

import java.util.Objects;

import javax.inject.Provider;
import app.events.ExecutorEventDispatcher;
import app.game.GameOptions;
import app.reporting.Reporter;
import app.sound.GameSoundPlayer;
import app.time.Clock;
import app.timeout.TimeoutModule;
import app.timing.TimerModule;
import timer.ExecutorScheduler;
import wiring.DefaultModule;
import wiring.Module;

public final class ScopedProviderSwitch implements Provider {

    public final int index;
    /**
     * Typed as Object because different indices expect different module classes; the instance
     * passed in must match the index used.
     */
    public final Object instance;
    public final Provider provider;

    public ScopedProviderSwitch(Object instance, Provider provider, int index) {
        super();
        this.index = index;
        this.instance = instance;
        this.provider = provider;
    }

    @Override
    public Object get() {
        switch (index) {
            case 0: {
                AppModule module = (AppModule) this.instance;
                ExecutorEventDispatcher dispatcher = (ExecutorEventDispatcher) this.provider.get();
                Objects.requireNonNull(module);
                return Objects.requireNonNull(dispatcher, "Cannot return null from a non-@Nullable @Provides method");
            }
            // Indices 1 and 3 both cast to TimeoutModule, so one TimeoutModule instance can back
            // either.
            case 1: {
                TimeoutModule module = (TimeoutModule) this.instance;
                Clock clock = (Clock) this.provider.get();
                Objects.requireNonNull(module);
                return Objects.requireNonNull(clock, "Cannot return null from a non-@Nullable @Provides method");
            }
            case 2: {
                TimerModule module = (TimerModule) this.instance;
                ExecutorScheduler scheduler = (ExecutorScheduler) this.provider.get();
                Objects.requireNonNull(module);
                return Objects.requireNonNull(scheduler, "Cannot return null from a non-@Nullable @Provides method");
            }
            case 3: {
                TimeoutModule module = (TimeoutModule) this.instance;
                GameOptions options = (GameOptions) this.provider.get();
                Objects.requireNonNull(module);
                return Objects.requireNonNull(options, "Cannot return null from a non-@Nullable @Provides method");
            }
            case 4: {
                Module module = (Module) this.instance;
                GameSoundPlayer player = (GameSoundPlayer) this.provider.get();
                Objects.requireNonNull(module);
                return Objects.requireNonNull(player, "Cannot return null from a non-@Nullable @Provides method");
            }
            default: {
                DefaultModule module = (DefaultModule) this.instance;
                Reporter reporter = (Reporter) this.provider.get();
                Objects.requireNonNull(module);
                // Reached for index 5 and any larger or negative value.
                return Objects.requireNonNull(reporter, "Cannot return null from a non-@Nullable @Provides method");
            }
        }
    }

}
