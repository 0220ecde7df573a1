package app.widgets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.assets.loaders.resolvers.AbsoluteFileHandleResolver;
import com.badlogic.gdx.backends.headless.HeadlessApplication;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.ui.CheckBox;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ProgressBar;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.SelectBox;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Slider;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.ui.Window;
import java.io.File;
import java.lang.reflect.Proxy;
import java.nio.IntBuffer;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The skin neon-ui.json loads as WidgetDispatchTask loads it (AssetManager, Skin.class, with
 * its atlas and font), and every style the code looks up in it by name resolves.
 */
public class NeonSkinTest {
  /**
   * Shared by all tests in the class: created in startGdx and exited in stopGdx.
   */
  static HeadlessApplication app;

  @BeforeClass
  public static void startGdx() {
    app = new HeadlessApplication(new ApplicationAdapter() {});
    // No GL here: calls do nothing, queries succeed (an id or status of 1 in each IntBuffer).
    Gdx.gl = Gdx.gl20 = (GL20) Proxy.newProxyInstance(GL20.class.getClassLoader(),
        new Class<?>[] {GL20.class}, (proxy, method, args) -> {
          // Writes 1 at index 0 of every IntBuffer argument, so generated handles and status
          // queries read back as non-zero.
          if (args != null) for (Object a : args) if (a instanceof IntBuffer) ((IntBuffer) a).put(0, 1);
          Class<?> r = method.getReturnType();
          // int gives 1, boolean gives true, float gives 0, String gives an empty string, and
          // anything else, void included, gives null.
          return r == int.class ? 1 : r == boolean.class ? true : r == float.class ? 0f
              : r == String.class ? "" : null;
        });
  }

  @AfterClass
  public static void stopGdx() {
    app.exit();
  }

  @Test
  public void skinHasEveryStyleTheCodeLooksUp() {
    // The absolute resolver is needed because the path is made absolute against the working
    // directory, so the test must run from the module root.
    AssetManager assets = new AssetManager(new AbsoluteFileHandleResolver());
    String path = new File("src/main/assets/neon-ui.json").getAbsolutePath();
    assets.load(path, Skin.class);
    // Blocks until the skin and everything it depends on, its atlas and fonts, have finished
    // loading.
    assets.finishLoading();
    Skin skin = assets.get(path, Skin.class);

    for (String font : new String[] {"font", "font-over", "font-pressed"}) {
      // A non-null glyph for 'A' shows that the font's data was parsed. The assertion message is
      // the font's name.
      assertNotNull(font, skin.get(font, BitmapFont.class).getData().getGlyph('A'));
    }
    // skin.get(Class) looks the style up under the name "default".
    TextButton.TextButtonStyle button = skin.get(TextButton.TextButtonStyle.class);
    assertNotNull(button.up);
    assertNotNull(button.down);
    assertNotNull(button.checked);
    assertNotNull(button.disabled);
    assertNotNull(skin.get(ImageButton.ImageButtonStyle.class).up);
    assertNotNull(skin.get(SelectBox.SelectBoxStyle.class).listStyle.selection);
    assertNotNull(skin.get(CheckBox.CheckBoxStyle.class).checkboxOn);
    // Slider styles are looked up under an explicit name, because this skin's slider style is not
    // stored under "default".
    assertNotNull(skin.get("default-horizontal", Slider.SliderStyle.class).knob);
    assertNotNull(skin.get(ScrollPane.ScrollPaneStyle.class));
    assertNotNull(skin.get(Window.WindowStyle.class).titleFont);
    assertNotNull(skin.get(Label.LabelStyle.class).font);
    // ProfilePage's experience bar takes the skin's "default-horizontal" ProgressBarStyle.
    ProgressBar bar = new ProgressBar(0, 100, 0.2f, false, skin);
    // The skin constructor of ProgressBar picks the style named "default-horizontal" when vertical
    // is false, so this check ties the widget to that entry.
    assertEquals(skin.get("default-horizontal", ProgressBar.ProgressBarStyle.class), bar.getStyle());
    // Disposing the manager also disposes the loaded skin and the textures it holds.
    assets.dispose();
  }
}
