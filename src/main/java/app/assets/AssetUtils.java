/*
 * Reads an asset from an AssetManager and finishes loading it first, on the calling thread, when
 * that is needed.
 */
package app.assets;

import com.badlogic.gdx.assets.AssetManager;

import logging.Logger;

/**
 * Reads a loaded asset. One still queued is loaded first; one never queued is logged and read
 * as null.
 */
public final class AssetUtils {
  private AssetUtils() {
  }

  public static <T> T getAsset(Logger log, AssetManager assets, String path, Class<T> type) {
    if (!assets.contains(path)) {
      log.write(path + " is not loaded.");
      return null;
    }
    if (!assets.isLoaded(path)) {
      // Blocks until this one asset is done, so the get below finds it loaded.
      assets.finishLoadingAsset(path);
    }
    return assets.get(path, type);
  }
}
