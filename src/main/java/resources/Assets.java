/*
 * Loads assets synchronously through a libGDX AssetManager and skips the loading step when the
 * asset is already loaded.
 */
package resources;

import com.badlogic.gdx.assets.AssetManager;

import logging.Logger;

/**
 * Loads an asset through the manager, at once, the first time it is asked for.
 */
public final class Assets {

  private Assets() {
  }

  public static <T> T load(Logger logger, AssetManager manager, String name, Class<T> type) {
    if (!manager.isLoaded(name, type)) {
      logger.debug("Loading %s", name);
      manager.load(name, type);
      // Blocks until this one asset is ready, so the get below never sees it unloaded.
      manager.finishLoadingAsset(name);
    }
    return manager.get(name, type);
  }

  /**
   * Takes the same blocking path as load.
   */
  public static <T> T loadAsync(Logger logger, AssetManager manager, String name, Class<T> type, boolean wait) {
    return load(logger, manager, name, type);
  }

}
