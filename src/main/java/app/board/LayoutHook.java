/*
 * Resize listener that asks the score view to resize its result overlay each time the board scene
 * changes size.
 */
package app.board;

import app.board.ScoreView;
import geometry.Dimensions;
import listeners.ResizeListener;

/**
 * Resizes the score view's result overlay with the board scene it is attached to (kind 1).
 */
public final class LayoutHook implements ResizeListener {
  public final ScoreView view;
  public final int kind;

  public LayoutHook(ScoreView view, int kind) {
    this.view = view;
    this.kind = kind;
  }

  @Override
  public void onResize(Dimensions dimensions) {
    view.updateOverlaySize();
  }
}
