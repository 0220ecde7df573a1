/*
 * Adapts a score panel to resize events: each resize calls the panel's layout, and the reported
 * dimensions go unused.
 */
package app.board;

import geometry.Dimensions;
import listeners.ResizeListener;

public final class BoardListener implements ResizeListener {

  public final ScoreView.PlayerPanel callback;

  @Override
  public final void onResize(Dimensions dimensions) {
    callback.layout();
  }

  public BoardListener(ScoreView.PlayerPanel callback) {
    this.callback = callback;
  }

}
