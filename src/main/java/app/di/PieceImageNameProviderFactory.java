package app.di;

import javax.inject.Provider;

/**
 * Each get() returns a new PieceImageNamer with an empty basePath.
 */
public final class PieceImageNameProviderFactory implements Provider {
  @Override
  public Object get() {
    return new PieceImageNamer();
  }

  public static final class SingletonHolder {
    public static final PieceImageNameProviderFactory INSTANCE = new PieceImageNameProviderFactory();
  }
}
