/*
 * Loads one asset through an AssetManager on the calling thread, and reuses it when it is already
 * loaded.
 */
package app.assets;

import com.badlogic.gdx.assets.AssetManager;

import logging.Logger;

/**
 * Loads an asset through the AssetManager at once (a cached one is returned as it is). A missing
 * file is logged and its error rethrown.
 */
public final class TextureLoader {

  private TextureLoader() {
  }

  public static <T> T load(Logger log, AssetManager assets, String path, Class<T> type) {
    if (!assets.isLoaded(path, type)) {
      try {
        assets.load(path, type);
        // finishLoadingAsset blocks until this asset is done, so the get below returns it loaded.
        assets.finishLoadingAsset(path);
      } catch (RuntimeException e) {
        log.error("Cannot load %s: %s", path, e.getMessage());
        // Rethrown after logging, so callers such as AssetLoader decide whether the failure is
        // fatal.
        throw e;
      }
    }
    return assets.get(path, type);
  }
}
