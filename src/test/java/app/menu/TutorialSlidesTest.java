/*
 * Builds a three-slide tutorial page inside a game host and steps through it with the top-row
 * buttons, checking which slide is shown after each tap. A slide is identified by matching the
 * image's texture, by identity, against each loaded asset, so the page and the test must share one
 * AssetManager. The sequence covers a plain step forward, two steps back from slide 2 that wrap to
 * slide 3, and a step forward from slide 3 that wraps to slide 1.
 */
package app.menu;

import static org.junit.Assert.assertEquals;

import androidx.fragment.app.FragmentActivity;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.scenes.scene2d.EventListener;
import com.badlogic.gdx.scenes.scene2d.Stage;

import navigation.NavigationHost;
import app.assets.LocalizedTexts;
import app.assets.TextSource;
import app.bundles.BundleNameList;
import app.events.LoadResourcesSignal;
import app.events.Event;
import app.events.ExecutorEventDispatcher;
import app.events.Signal;
import app.observable.Observable;
import app.view.ViewContext;
import app.widgets.WidgetFactory;
import chess.promo.Assets;
import config.GameConfig;
import geometry.Dimensions;
import handles.ActorHandle;
import logging.LogConfig;
import logging.LogWriterFactory;
import platform.AppContext;
import theme.Theme;
import translation.Translator;

import java.util.Arrays;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import java.util.Collections;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The tutorial slideshow steps forward and back through its slides, wrapping at both ends. */
@RunWith(RobolectricTestRunner.class)
public class TutorialSlidesTest {
  final ExecutorEventDispatcher<Event> events = new ExecutorEventDispatcher<>(Runnable::run);
  final ExecutorEventDispatcher<Signal> signals = new ExecutorEventDispatcher<>(Runnable::run);
  TutorialPage tutorial;
  /**
   * A field rather than a local, so shown() looks textures up in the same manager the page loads
   * from.
   */
  AssetManager assets;

  @Test
  public void nextAndPreviousWalkTheSlides() {
    FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    NavigationHost handler = CoinShopTest.stub(NavigationHost.class);
    GameHost.run(activity, new ApplicationAdapter() {
      @Override
      public void create() {
        LogWriterFactory logs = new LogWriterFactory(new LogConfig());
        assets = new AssetManager();
        Assets device = new Assets(activity, AppContext.GOOGLE, new Translator());
        GameConfig config = new GameConfig(new ViewContext(1f), logs, assets,
            new LocalizedTexts(new BundleNameList(Collections.singletonList("board_common")), new TextSource(), Locale.ENGLISH), events);
        WidgetFactory widgets = new WidgetFactory(logs, config, assets, events, device, signals, () -> 0, new Theme(),
            null, () -> false, new ActorHandle.ActorHandleFactory(), new Observable<Stage>());
        signals.dispatch(new LoadResourcesSignal());
        // Suppliers hand the factory the objects built above; the config lists the three slide
        // files in order, with a SKY colour.
        tutorial = new TutorialPageFactory(() -> logs, () -> assets, () -> widgets, () -> device, () -> Locale.ENGLISH)
            .create(handler, new Dimensions(720, 1280),
                new TutorialPage.TutorialConfig(Arrays.asList("Slide1.jpeg", "Slide2.jpeg", "Slide3.jpeg"), Color.SKY));
      }
    });

    // Slide 1 is shown before any tap.
    assertEquals("Slide1.jpeg", shown());
    tap(2);
    assertEquals("Slide2.jpeg", shown());
    tap(1);
    // From slide 2, one step back gives slide 1, and a second step wraps to slide 3.
    tap(1);
    assertEquals("the first slide steps back to the last", "Slide3.jpeg", shown());
    tap(2);
    assertEquals("the last slide steps on to the first", "Slide1.jpeg", shown());
  }

  /**
   * Returns the name of the loaded slide whose texture is on the image, or null when none matches,
   * which makes the equality checks fail.
   */
  String shown() {
    Texture texture = ((TextureRegionDrawable) tutorial.image.getDrawable()).getRegion().getTexture();
    for (String slide : new String[] {"Slide1.jpeg", "Slide2.jpeg", "Slide3.jpeg"}) {
      // isLoaded is checked first because AssetManager.get throws for an asset that is not loaded.
      if (assets.isLoaded(slide) && assets.get(slide, Texture.class) == texture) {
        return slide;
      }
    }
    return null;
  }

  /** A tap on the button at a position of the top row: 1 previous, 2 next. */
  void tap(int index) {
    // Only input.ClickListener instances are fired, called directly with a null event at 0,0.
    for (EventListener listener : tutorial.buttons.get(index).getListeners()) {
      if (listener instanceof input.ClickListener) {
        ((input.ClickListener) listener).clicked(null, 0, 0);
      }
    }
  }
}
