/*
 * Raw Provider that builds a new EmptyLayer on each get. SingletonHolder keeps one shared provider
 * instance.
 */
package app.board;

import javax.inject.Provider;

public final class LayerProvider implements Provider {

  @Override
  public Object get() {
    return new EmptyLayer();
  }

  public static final class SingletonHolder {

    public static final LayerProvider INSTANCE = new LayerProvider();

  }


}
