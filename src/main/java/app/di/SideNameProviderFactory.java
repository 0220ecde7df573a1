/*
 * Creates a new SideNameProvider on each get. SingletonHolder keeps one shared factory, made when
 * that holder class first loads.
 */
package app.di;

import javax.inject.Provider;

public final class SideNameProviderFactory implements Provider {

  @Override
  public Object get() {
    return new SideNameProvider();
  }

  public static final class SingletonHolder {
    public static final SideNameProviderFactory INSTANCE = new SideNameProviderFactory();
  }
}
