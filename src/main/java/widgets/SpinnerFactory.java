package widgets;

import com.badlogic.gdx.assets.AssetManager;

import javax.inject.Provider;

import logging.Logger2;

/**
 * What a Spinner needs, from the graph.
 */
public final class SpinnerFactory {

  public final Provider<AssetManager> assetManagerProvider;
  public final Provider<Logger2> loggerFactoryProvider;

  public SpinnerFactory(Provider<AssetManager> assetManagerProvider, Provider<Logger2> loggerFactoryProvider) {
    this.assetManagerProvider = assetManagerProvider;
    this.loggerFactoryProvider = loggerFactoryProvider;
  }

  public static <T> T checkNotNull(T value, int argument) {
    if (value == null) {
      throw new NullPointerException("Spinner argument " + argument + " is null");
    }
    return value;
  }

}
