package scenes;

import com.badlogic.gdx.scenes.scene2d.Group;

/**
 * A group that lays its children out again when its size changes.
 */
public class Scene extends Group {

  @Override
  public void sizeChanged() {
    super.sizeChanged();
  }

}
