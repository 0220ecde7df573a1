/*
 * Wraps TextureLoader.load so that an optional asset which fails to load gives null instead of an
 * exception.
 */
package app.assets;

import com.badlogic.gdx.assets.AssetManager;

import logging.Logger;

/**
 * Loads the board panels' assets through TextureLoader, where a file may be optional.
 */
public final class AssetLoader {

  private AssetLoader() {
  }

  /** As TextureLoader.load; when required, a file that cannot be loaded is logged and its error rethrown, else null is returned. */
  public static <T> T loadChecked(Logger log, AssetManager assets, String path, Class<T> type, boolean required) {
    try {
      return TextureLoader.load(log, assets, path, type);
    } catch (RuntimeException e) {
      // TextureLoader has already logged the failure, so a missing optional file is logged too;
      // only a RuntimeException is caught here.
      if (required) {
        throw e;
      }
      return null;
    }
  }

}
