package scenes;

import app.widgets.ZoomableBoard;

/**
 * A zoomable group that lays its children out again when its size changes.
 */
public class Scene extends ZoomableBoard {

  @Override
  public void sizeChanged() {
    super.sizeChanged();
  }

}
