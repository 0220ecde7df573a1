/*
 * Serves localized strings by bundle and key, and three bitmap fonts built on the first call to
 * any font getter. That call also fills labelFont and titleFont, which stay null until then.
 */
package config;

import app.assets.LocalizedTexts;
import app.events.Event;
import app.events.EventDispatcher;
import app.view.ViewContext;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import logging.LogWriterFactory;

/**
 * The game's texts and fonts. Texts come from the localized bundles; the fonts are the skin's
 * bitmap font "font.fnt" at a few sizes, scaled by the screen density and made on first use.
 */
public class GameConfig {
  public static final String FONT_FILE = "font.fnt";

  public final ViewContext viewContext;
  public final LogWriterFactory loggerFactory;
  public final AssetManager assetManager;
  public final LocalizedTexts texts;
  public final EventDispatcher<Event> eventBus;
  public BitmapFont labelFont;
  public BitmapFont titleFont;
  private BitmapFont small;
  private BitmapFont normal;
  private BitmapFont large;

  public GameConfig(ViewContext viewContext, LogWriterFactory loggerFactory, AssetManager assetManager,
      LocalizedTexts texts, EventDispatcher<Event> eventBus) {
    this.viewContext = viewContext;
    this.loggerFactory = loggerFactory;
    this.assetManager = assetManager;
    this.texts = texts;
    this.eventBus = eventBus;
  }

  public String getString(String bundle, String key) {
    return texts.get(bundle, key);
  }




  private BitmapFont font(float scale) {
    // Each call loads font.fnt anew, so every size owns its own BitmapFont and scale; creating one
    // loads a texture, so it needs the libGDX render thread.
    BitmapFont font = new BitmapFont(Gdx.files.internal(FONT_FILE));
    // With density 2, the small, normal and large fonts scale to 1.5, 2 and 3.
    font.getData().setScale(scale * viewContext.density);
    font.setUseIntegerPositions(false);
    return font;
  }

  private void loadFonts() {
    // Checking only normal is enough because all the fonts are set together in this block.
    if (normal == null) {
      small = font(0.75f);
      normal = font(1f);
      large = font(1.5f);
      labelFont = normal;
      titleFont = large;
    }
  }

  public BitmapFont smallFont() {
    loadFonts();
    return small;
  }


  public BitmapFont defaultFont() {
    loadFonts();
    return normal;
  }




  public BitmapFont largeFont() {
    loadFonts();
    return large;
  }


}
