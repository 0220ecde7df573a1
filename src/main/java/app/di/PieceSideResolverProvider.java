package app.di;

import provision.InstanceProvider;

public final class PieceSideResolverProvider implements InstanceProvider {
  @Override
  public Object get() {
    return new PieceSideResolver();
  }

  /**
   * One provider instance is shared, yet each get still returns a new resolver.
   */
  public static final class SingletonHolder {
    public static final PieceSideResolverProvider INSTANCE = new PieceSideResolverProvider();
  }
}
