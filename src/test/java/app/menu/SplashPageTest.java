/*
 * Starts a headless libGDX app with a fake GL20 once for the class. It builds a splash page from a
 * config that names splashimage.jpg and Color.SKY. It then checks that the page's image is a child
 * of the page and shows the very texture the asset manager holds for that name, over a SKY
 * background.
 */
package app.menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.backends.headless.HeadlessApplication;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.utils.SpriteDrawable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import geometry.Dimensions;
import java.lang.reflect.Proxy;
import java.nio.IntBuffer;
import logging.LogConfig;
import logging.LogWriterFactory;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/** The splash screen shows the configured picture, from the assets, over its colour. */
public class SplashPageTest {
  static HeadlessApplication app;

  @BeforeClass
  public static void startGdx() {
    app = new HeadlessApplication(new ApplicationAdapter() {});
    // Installed after the headless app starts, so textures can be created without a graphics
    // device. Each call returns 1, true, 0f, an empty string or null by return type, and any
    // IntBuffer argument gets 1 at index 0.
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

  @Test
  public void showsTheConfiguredPictureOverItsColour() {
    // The resolver maps every asset name into src/main/assets relative to the working directory,
    // so the real image file is read.
    AssetManager assets = new AssetManager(name -> Gdx.files.local("src/main/assets/" + name));
    SplashPage page = new SplashPage(new LogWriterFactory(new LogConfig()), assets, new Dimensions(720, 1280),
        new SplashConfig(true, "splashimage.jpg", Color.SKY, 2f));

    assertEquals("Splash", page.getScreenName());
    assertTrue(page.getChildren().contains(page.image, true));
    Texture shown = ((TextureRegionDrawable) page.image.getDrawable()).getRegion().getTexture();
    // assertSame rather than equals: the page must use the texture this AssetManager loaded, not a
    // second texture from the same file.
    assertSame(assets.get("splashimage.jpg", Texture.class), shown);
    assertEquals(Color.SKY, ((SpriteDrawable) page.getBackground()).getSprite().getColor());
  }
}
