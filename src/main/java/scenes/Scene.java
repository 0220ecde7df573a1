/*
 * Extends ZoomableBoard so that every size change, after the board's own handling, is passed on to
 * each registered ResizeListener.
 */
package scenes;

import com.badlogic.gdx.utils.Array;

import app.widgets.ZoomableBoard;
import geometry.Dimensions;
import listeners.ResizeListener;

/**
 * A zoomable group that lays its children out again when its size changes: each of its listeners
 * is told the new size.
 */
public class Scene extends ZoomableBoard {

  public final Array<ResizeListener> listeners = new Array<>();

  @Override
  public void sizeChanged() {
    super.sizeChanged();
    for (ResizeListener listener : listeners) {
      // Each listener gets its own Dimensions object holding the current width and height.
      listener.onResize(new Dimensions(getWidth(), getHeight()));
    }
  }

}
