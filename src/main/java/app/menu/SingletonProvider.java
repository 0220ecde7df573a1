/*
 * get() builds a new SharedState on every call; only the provider itself is shared, through
 * Holder.INSTANCE.
 */
package app.menu;

import javax.inject.Provider;

public final class SingletonProvider implements Provider<SharedState> {
  @Override
  public SharedState get() {
			return new SharedState();
		}

  public static final class Holder {
			public static final SingletonProvider INSTANCE = new SingletonProvider();
		}
}
