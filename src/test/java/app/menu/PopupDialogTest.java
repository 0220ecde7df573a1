/*
 * Starts a headless libGDX app with a fake GL20 once for the class. It then lays a popup out in a
 * 720 by 1280 parent and checks the popup's position, its white background and its screen name.
 */
package app.menu;

import static org.junit.Assert.assertEquals;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.headless.HeadlessApplication;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.utils.SpriteDrawable;
import geometry.Dimensions;
import java.lang.reflect.Proxy;
import java.nio.IntBuffer;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/** The choice popup (the promotion pieces) is a white box centred in the screen. */
public class PopupDialogTest {
  static HeadlessApplication app;

  @BeforeClass
  public static void startGdx() {
    app = new HeadlessApplication(new ApplicationAdapter() {});
    // Every GL call is answered by return type: 1 for int, true for boolean, 0f for float, an
    // empty string for String and null otherwise. Any IntBuffer argument gets 1 written at index
    // 0, so calls that fill a buffer also report 1.
    Gdx.gl = Gdx.gl20 = (GL20) Proxy.newProxyInstance(GL20.class.getClassLoader(),
        new Class<?>[] {GL20.class}, (proxy, method, args) -> {
          if (args != null) for (Object a : args) if (a instanceof IntBuffer) ((IntBuffer) a).put(0, 1);
          Class<?> r = method.getReturnType();
          return r == int.class ? 1 : r == boolean.class ? true : r == float.class ? 0f
              : r == String.class ? "" : null;
        });
  }

  @AfterClass
  public static void stopGdx() {
    // Stops the headless app that was started once for the whole class.
    app.exit();
  }

  @Test
  public void theChoicePopupIsAWhiteBoxCentredInItsParent() {
    Group parent = new Group();
    parent.setSize(720, 1280);
    PopupDialog popup = new PopupDialog(null, new Dimensions(720, 1280));
    parent.addActor(popup);
    popup.setSize(400, 176);
    // Centring in the parent gives x = (720 - 400) / 2 = 160 and y = (1280 - 176) / 2 = 552, the
    // values asserted below.
    popup.layoutInParent();

    assertEquals(160, popup.getX(), 0.01f);
    assertEquals(552, popup.getY(), 0.01f);
    assertEquals(Color.WHITE, ((SpriteDrawable) popup.getBackground()).getSprite().getColor());
    assertEquals("DialogWindow", popup.getScreenName());
  }
}
