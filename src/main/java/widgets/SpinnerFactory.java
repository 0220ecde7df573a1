/*
 * Holds the two providers a Spinner needs, plus a null check whose message names the argument by
 * position.
 */
package widgets;

import com.badlogic.gdx.assets.AssetManager;

import javax.inject.Provider;

import logging.LogWriterFactory;

/**
 * What a Spinner needs, from the graph.
 */
public final class SpinnerFactory {

  public final Provider<AssetManager> assetManagerProvider;
  public final Provider<LogWriterFactory> loggerFactoryProvider;

  public SpinnerFactory(Provider<AssetManager> assetManagerProvider, Provider<LogWriterFactory> loggerFactoryProvider) {
    this.assetManagerProvider = assetManagerProvider;
    this.loggerFactoryProvider = loggerFactoryProvider;
  }

  /**
   * Returns the value unchanged, so a call can wrap a provider's get inline. Argument 2 fails with
   * "Spinner argument 2 is null".
   */
  public static <T> T checkNotNull(T value, int argument) {
    if (value == null) {
      throw new NullPointerException("Spinner argument " + argument + " is null");
    }
    return value;
  }

}
