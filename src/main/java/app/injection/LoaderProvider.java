/*
 * Builds a new Loader on each get, wrapping the resolved Loads.Params in a Delayed with 7. The
 * params provider runs before the Shift null check.
 */
package app.injection;

import java.util.Objects;

import app.delay.Delayed;
import javax.inject.Provider;
import app.loading.Loader;
import app.loads.Loads;

public final class LoaderProvider implements Provider {
	public final Shift shift;
	public final Provider<Loads.Params> provider;

	public LoaderProvider(Shift shift, Provider<Loads.Params> provider) {
		this.shift = shift;
		this.provider = provider;
	}

	@Override
	public Object get() {
		final Shift shift = this.shift;
		Loads.Params provider = this.provider.get();
		Objects.requireNonNull(shift);
		return new Loader(new Delayed(provider, 7));
	}
}
