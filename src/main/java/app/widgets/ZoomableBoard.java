/*
 * A libGDX Group that applies its zoom as its scale about a moving origin, clamping the pan
 * offsets to what the current zoom allows.
 */
package app.widgets;

import com.badlogic.gdx.scenes.scene2d.Group;

/**
 * A board that zooms about its centre and, while zoomed in, pans without showing past its edges.
 * The offsets are where the view looks, so the board moves the other way.
 */
public class ZoomableBoard extends Group {
  public float zoom = 1f;
  public float offsetX;
  public float offsetY;

  /** While a pinch goes on the zoom follows the fingers; when it ends it settles at 1 or more. */
  public void setZoom(float zoom, boolean live) {
    // Live values pass through unchanged, even below 1; a final value under 1 becomes 1, so a
    // pinch ending at 0.8 settles at 1.
    this.zoom = live ? zoom : Math.max(1f, zoom);
    applyOffset();
  }

  public void applyOffset() {
    // At zoom 2 on a 400-wide board spanX is 200, so the offset stays within -200..200. At zoom 1
    // or less the span is 0 and the offsets clamp to 0.
    float spanX = Math.max(0f, zoom - 1f) * getWidth() / 2f;
    float spanY = Math.max(0f, zoom - 1f) * getHeight() / 2f;
    offsetX = Math.max(-spanX, Math.min(spanX, offsetX));
    offsetY = Math.max(-spanY, Math.min(spanY, offsetY));
    // Scaling about a point moved by d shifts the board by d * (1 - zoom), so the view's offset
    // moves the point by offset / (zoom - 1).
    float pull = zoom > 1f ? 1f / (zoom - 1f) : 0f;
    // For example, width 400, zoom 1.5 and offsetX 100 give pull 2 and origin x 400, the right
    // edge, which stays put while the rest scales out to the left. At zoom 1, pull is 0 and the
    // origin is the centre.
    setOrigin(getWidth() / 2f + offsetX * pull, getHeight() / 2f + offsetY * pull);
    setScale(zoom);
  }
}
