package app.menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import app.analytics.AnalyticsLogger;
import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.headless.HeadlessApplication;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.utils.viewport.ScreenViewport;
import controls.Button2;
import java.lang.reflect.Proxy;
import java.nio.IntBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import logging.LogConfig;
import logging.Logger2;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/** The screen stack: pushing dims and blocks the screen below, popping and returning restore it. */
public class ScreenStackTest {
  static HeadlessApplication app;

  @BeforeClass
  public static void startGdx() {
    app = new HeadlessApplication(new ApplicationAdapter() {});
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
    app.exit();
  }

  static BaseScreen screen(String name, boolean modal) {
    return new BaseScreen() {
      @Override
      public boolean isModal() {
        return modal;
      }

      @Override
      public String getTitle2() {
        return name;
      }

      @Override
      public void onShow() {
      }
    };
  }

  @Test
  public void pushDimsTheScreenBelowAndPopRestoresIt() {
    List<String> views = new ArrayList<>();
    AnalyticsLogger analytics = (AnalyticsLogger) Proxy.newProxyInstance(AnalyticsLogger.class.getClassLoader(),
        new Class<?>[] {AnalyticsLogger.class}, (proxy, method, args) -> {
          if (method.getName().equals("logScreenView")) views.add((String) args[0]);
          return null;
        });
    ScreenViewport viewport = new ScreenViewport();
    viewport.update(720, 1280, true);
    ScreenNavigator navigator = new ScreenNavigator(new Logger2(new LogConfig()), analytics, viewport, null) {};
    BaseScreen board = screen("Main", true);
    BaseScreen menu = screen("Menu", false);
    BaseScreen dialog = new PopupDialog(null, new geometry.Dimensions(720, 1280));
    Button2 back = new Button2("back", new TextButton.TextButtonStyle(null, null, null, new com.badlogic.gdx.graphics.g2d.BitmapFont()), null, 1f);
    back.setBounds(10, 10, 100, 100);
    back.getNavigationLinks().defaultFocus = true;
    menu.addActor(back);
    for (BaseScreen s : Arrays.asList(board, menu, dialog)) navigator.registerScreen(s);
    navigator.addFocusable(back);
    navigator.built = true;

    navigator.pushScreen(board);
    navigator.pushScreen(menu);
    navigator.act(1f);
    assertEquals("a modal screen below stays faintly visible", 0.04f, board.getColor().a, 0.001f);
    assertEquals(Touchable.disabled, board.getTouchable());
    assertTrue(menu.isVisible());
    assertSame("the pushed screen's default widget takes the focus", back, navigator.focusedActor);

    navigator.pushScreen(dialog);
    navigator.act(1f);
    assertEquals("under a popup the screen stays half visible", 0.5f, menu.getColor().a, 0.001f);

    navigator.popScreen();
    navigator.act(1f);
    assertFalse(dialog.isVisible());
    assertEquals(1f, menu.getColor().a, 0.001f);
    assertEquals(Touchable.enabled, menu.getTouchable());

    navigator.popToScreen(board);
    navigator.act(1f);
    assertFalse(menu.isVisible());
    assertSame(board, navigator.topScreen());
    assertEquals(Arrays.asList("Main", "Menu", "DialogWindow", "Menu", "Main"), views);
  }

  @Test(expected = IllegalStateException.class)
  public void nothingIsPushedBeforeTheScreensAreBuilt() {
    ScreenNavigator navigator = new ScreenNavigator(new Logger2(new LogConfig()), null, new ScreenViewport(), null) {};
    BaseScreen board = screen("Main", true);
    navigator.registerScreen(board);
    navigator.pushScreen(board);
  }
}
