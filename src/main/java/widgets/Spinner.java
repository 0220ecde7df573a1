/*
 * An actor that turns half a turn per second while running is true. Its visibility follows running
 * only when update is called.
 */
package widgets;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.scenes.scene2d.Actor;

import logging.Logger;
import logging.LogWriterFactory;

/**
 * A waiting indicator around the board: shown and turning only while running.
 */
public class Spinner extends Actor {

  public static final Object LOCK = new Object();

  public final AssetManager assets;
  public final Logger logger;
  public final float padding;
  /**
   * Starts true, so a new spinner turns at once. Its visibility is not set from this flag until
   * update runs.
   */
  public boolean running = true;

  public Spinner(AssetManager assets, LogWriterFactory loggerFactory, float padding) {
    this.assets = assets;
    this.logger = loggerFactory.getLogger(Spinner.class);
    this.padding = padding;
  }

  public void update() {
    setVisible(running);
  }

  @Override
  public void act(float delta) {
    super.act(delta);
    if (running) {
      // delta is in seconds, so a frame of 0.016 turns it by 2.88 degrees.
      rotateBy(-180f * delta);
    }
  }

}
