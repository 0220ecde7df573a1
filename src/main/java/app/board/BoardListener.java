package app.board;

import geometry.Dimensions;
import listeners.Listener;

public final class BoardListener implements Listener {

  public final ScoreView.PlayerPanel callback;

  @Override
  public final void onResize(Dimensions dimensions) {
    callback.layout();
  }

  public BoardListener(ScoreView.PlayerPanel callback) {
    this.callback = callback;
  }

}
