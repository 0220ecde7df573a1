package app.assets;

import com.badlogic.gdx.assets.AssetManager;

import app.assets.TextureLoader;
import logging.Logger;

/**
 * The asset loader under the name the board panels use; app.assets.TextureLoader does the work.
 */
public final class AssetLoader {

  private AssetLoader() {
  }

  public static <T> T load(Logger log, AssetManager assets, String path, Class<T> type) {
    return TextureLoader.load(log, assets, path, type);
  }

  /** As load; when required, a file that cannot be loaded is logged and its error rethrown, else null is returned. */
  public static <T> T loadChecked(Logger log, AssetManager assets, String path, Class<T> type, boolean required) {
    try {
      return TextureLoader.load(log, assets, path, type);
    } catch (RuntimeException e) {
      if (required) {
        throw e;
      }
      return null;
    }
  }

}
