/*
 * Loads and plays sounds through a libGDX AssetManager, logging each step; preload only queues
 * paths that exist among internal files, and finishLoading blocks until every queued asset is
 * loaded.
 */
package app.sound;

import app.assets.AssetUtils;
import logging.Logger;
import logging.LogWriterFactory;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.audio.Sound;

public class AssetSoundLoader implements SoundLoader {

    public final AssetManager assets;

    public final Logger log;

    public AssetSoundLoader(LogWriterFactory loggerFactory, AssetManager assetManager) {
        this.log = loggerFactory.getLogger(AssetSoundLoader.class);
        assets = assetManager;
    }

    @Override
    public void finishLoading() {
        assets.finishLoading();
    }

    @Override
    public void preload(String path) {
        if (Gdx.files.internal(path).exists()) {
            try {
                // Only queues the load; the asset becomes available once the manager has finished
                // loading it.
                assets.load(path, Sound.class);
                log.write(path + " sound preloaded.");
            } catch (RuntimeException e) {
                log.write(e.getMessage());
            }
        } else {
            log.write(path + " sound does not exist.");
        }
    }

    @Override
    public boolean play(String soundName) {
        Sound sound = AssetUtils.getAsset(log, assets, soundName, Sound.class);
        // A false result covers both an asset lookup that yields null and a failed playback.
        return sound != null && sound.play() != -1; // -1 is returned on failure
    }
}
