/*
 * Builds the online menu through UiProviders inside a game host and taps its three rows by label.
 * The navigation host is a dynamic proxy that appends every invoked method name to calls and
 * returns null. The final list equality therefore checks each row's target and its order. It also
 * proves that no other host method ran while the screen was built or tapped.
 */
package app.menu;

import static org.junit.Assert.assertEquals;

import androidx.fragment.app.FragmentActivity;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.assets.AssetManager;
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

import java.lang.reflect.Proxy;
import java.util.Arrays;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The online menu: quick game, new game and current games reach the game services through the host. */
@RunWith(RobolectricTestRunner.class)
public class OnlineMenuTest {
  final ExecutorEventDispatcher<Event> events = new ExecutorEventDispatcher<>(Runnable::run);
  final ExecutorEventDispatcher<Signal> signals = new ExecutorEventDispatcher<>(Runnable::run);
  /**
   * Host method names in invocation order, including any call made during screen construction.
   */
  final List<String> calls = new ArrayList<>();
  OnlineMenuScreen online;

  @Test
  public void theRowsReachTheOnlineJobs() {
    FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    NavigationHost handler = (NavigationHost) Proxy.newProxyInstance(NavigationHost.class.getClassLoader(),
        new Class<?>[] {NavigationHost.class}, (proxy, method, args) -> {
          calls.add(method.getName());
          return null;
        });
    GameHost.run(activity, new ApplicationAdapter() {
      @Override
      public void create() {
        LogWriterFactory logs = new LogWriterFactory(new LogConfig());
        AssetManager assets = new AssetManager();
        GameConfig config = new GameConfig(new ViewContext(1f), logs, assets,
            new LocalizedTexts(new BundleNameList(Collections.singletonList("board_common")), new TextSource(), Locale.ENGLISH), events);
        WidgetFactory widgets = new WidgetFactory(logs, config, assets, events,
            new Assets(activity, AppContext.GOOGLE, new Translator()), signals, () -> 0, new Theme(), null, () -> false,
            new ActorHandle.ActorHandleFactory(), new Observable<Stage>());
        signals.dispatch(new LoadResourcesSignal());
        // UiProviders receives suppliers for config and widgets; the screen comes back already
        // typed as OnlineMenuScreen.
        online = new UiProviders(() -> config, () -> widgets).create(handler, new Dimensions(720, 1280));
      }
    });

    assertEquals("MenuOnline", online.getScreenName());
    // Rows are addressed by their English labels, which match the Locale.ENGLISH texts loaded
    // above.
    MainMenuTest.tap(online, "Quick Game");
    MainMenuTest.tap(online, "New Game");
    MainMenuTest.tap(online, "Current Games");
    // Quick Game maps to showOnlinePlay, New Game to showInvitations and Current Games to
    // showMatches, with exactly one call per tap.
    assertEquals(Arrays.asList("showOnlinePlay", "showInvitations", "showMatches"), calls);
  }
}
