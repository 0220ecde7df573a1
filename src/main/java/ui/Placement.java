/*
 * Static helpers for scene2d actors: two ways to set a position, and a snapshot of an actor's
 * size.
 */
package ui;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.utils.Align;
import geometry.Dimensions;

/**
 * Places actors.
 */
public final class Placement {

  private Placement() {
  }

  /** Centres the actor on the point. */
  public static void place(Actor actor, float x, float y) {
    // Align.center makes the point the actor's middle: a 100 by 40 actor placed at (200,100) gets
    // its corner at (150,80).
    actor.setPosition(x, y, Align.center);
  }

  /** Puts the actor's lower left corner on the point. */
  public static void placeAt(Actor actor, float x, float y) {
    actor.setPosition(x, y);
  }

  public static Dimensions dimensionsOf(Actor actor) {
    return new Dimensions(actor.getWidth(), actor.getHeight());
  }

}
