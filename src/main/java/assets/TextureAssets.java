/*
 * Static texture lookups over a libGDX AssetManager that leave the loading itself to Assets.load.
 */
package assets;

import com.badlogic.gdx.assets.AssetManager;

import logging.Logger;
import resources.Assets;

/**
 * Texture lookups by file name; find answers null for a file that is not there.
 */
public final class TextureAssets {

  private TextureAssets() {
  }

  public static <T> T findTexture(Logger logger, AssetManager manager, String name, Class<T> type, boolean required) {
    // The lookup gives up only when the asset is neither loaded nor resolvable to an existing
    // file; either one is enough to go on.
    if (!manager.isLoaded(name, type) && !manager.getFileHandleResolver().resolve(name).exists()) {
      logger.warn("No texture %s", name);
      return null;
    }
    return Assets.load(logger, manager, name, type);
  }

  public static <T> T loadTexture(Logger logger, AssetManager manager, String name, Class<T> type) {
    // Skips the existence check and goes straight to Assets.load.
    return Assets.load(logger, manager, name, type);
  }

}
