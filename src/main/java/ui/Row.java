package ui;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.utils.Align;

/**
 * Places actors.
 */
public final class Row {

  private Row() {
  }

  /** Centres the actor on the point. */
  public static void place(Actor actor, float x, float y) {
    actor.setPosition(x, y, Align.center);
  }

}
