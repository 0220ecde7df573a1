/*
 * Checks, in a headless libGDX stage, that directional focus movement reaches the focusable actor
 * in the requested direction even when that actor ignores touch.
 */
package app.actions;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import app.board.BoardTest;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.utils.viewport.FitViewport;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FocusStageTest {
  /**
   * Minimal Pressable actor whose two handlers return false, so only its focus behaviour matters
   * here.
   */
  static class Square extends Actor implements Pressable {
    public boolean onRelease() { return false; }
    public boolean onPress() { return false; }
  }

  @BeforeClass
  public static void startGdx() {
    BoardTest.startGdx();
  }

  @AfterClass
  public static void stopGdx() {
    BoardTest.stopGdx();
  }

  @Test
  public void anArrowKeyMovesTheFocusToAnUntouchablePressable() {
    FocusStage stage = new FocusStage(new FitViewport(800, 480));
    Square left = new Square();
    Square right = new Square();
    // Both squares cover the same rows, from y 100 to 200. Left spans x 100 to 200 and right spans
    // x 400 to 500, so right is the only candidate east of left.
    left.setBounds(100, 100, 100, 100);
    right.setBounds(400, 100, 100, 100);
    // Disabling touch shows that focus movement does not depend on the actor being touchable.
    right.setTouchable(Touchable.disabled);
    stage.addActor(left);
    stage.addActor(right);
    stage.addFocusable(left);
    stage.addFocusable(right);
    stage.setFocus(left);
    assertTrue(stage.moveFocus(FocusStage.Direction.east));
    assertSame(right, stage.focusedActor);
  }
}
