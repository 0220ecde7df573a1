/*
 * Creates a new PieceSideResolver on each get. SingletonHolder keeps one shared provider, created
 * when that holder class first loads.
 */
package app.di;

import javax.inject.Provider;

public final class PieceSideResolverProvider implements Provider {
  @Override
  public Object get() {
    return new PieceSideResolver();
  }

  public static final class SingletonHolder {
    public static final PieceSideResolverProvider INSTANCE = new PieceSideResolverProvider();
  }
}
