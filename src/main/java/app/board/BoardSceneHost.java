/*
 * Scene host that exposes a main scene and an overlay scene and accepts a board scene.
 */
package app.board;

import scenes.Scene;
import screens.SceneHost;

public interface BoardSceneHost extends SceneHost {

  Scene getOverlay();
  Scene getScene();

  void setBoard(BoardScene<?, ?, ?> screen);

}
