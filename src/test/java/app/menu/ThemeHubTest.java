/*
 * Seeds a coin balance of 40 and builds the theme hub inside a game host, with a background
 * chooser, a piece-set list, a board-texture chooser and a skin list. The navigation host is a
 * dynamic proxy held in an Observable. It logs each method name, plus the first argument when that
 * is a String. It runs the callback given to showConfirmDialog at once, so purchases complete
 * without a dialog. The test first buys the 20-coin medieval background, then taps every other hub
 * actor and checks which screen each one opens.
 */
package app.menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.FragmentActivity;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.scenes.scene2d.EventListener;
import com.badlogic.gdx.scenes.scene2d.Stage;

import navigation.NavigationHost;
import app.actions.AutoPlayer;
import app.analytics.AnalyticsLogger;
import app.assets.LocalizedTexts;
import app.assets.TextSource;
import app.bundles.BundleNameList;
import app.events.LoadResourcesSignal;
import app.events.StartSignal;
import app.events.Event;
import app.events.ExecutorEventDispatcher;
import app.events.Signal;
import app.observable.Observable;
import app.view.ViewContext;
import app.widgets.WidgetFactory;
import chess.promo.Assets;
import app.stats.ProgressPopup;
import config.GameConfig;
import controls.TextButtonWidget;
import game.catalog.AppState;
import game.catalog.Database;
import geometry.Dimensions;
import handles.ActorHandle;
import logging.LogConfig;
import logging.LogWriterFactory;
import platform.AppContext;
import storage.ItemStore;
import theme.Theme;
import translation.Translator;

import java.lang.reflect.Proxy;
import java.util.Arrays;
import java.util.HashSet;
import theme.ThemeInfo;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The theme hub: a background is bought and put behind the board; its buttons open the other choosers. */
@RunWith(RobolectricTestRunner.class)
public class ThemeHubTest {
  final ExecutorEventDispatcher<Event> events = new ExecutorEventDispatcher<>(Runnable::run);
  final ExecutorEventDispatcher<Signal> signals = new ExecutorEventDispatcher<>(Runnable::run);
  final List<String> calls = new ArrayList<>();
  ThemeChooserScreen hub;
  /**
   * Kept as a field so the coin balance can be read after the purchase.
   */
  CoinWallet wallet;

  @Test
  public void aBackgroundIsBoughtAndShownAndTheButtonsOpenTheChoosers() {
    FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    // Components get this Observable rather than the host; the host is set before GameHost.run, so
    // it is already present when create builds them.
    Observable<NavigationHost> navigator = new Observable<>();
    NavigationHost handler = (NavigationHost) Proxy.newProxyInstance(NavigationHost.class.getClassLoader(),
        new Class<?>[] {NavigationHost.class}, (proxy, method, args) -> {
          calls.add(method.getName() + (args != null && args[0] instanceof String ? " " + args[0] : ""));
          // args[1] is taken as the confirm action; running it inline accepts every confirmation
          // synchronously.
          if (method.getName().equals("showConfirmDialog")) ((Runnable) args[1]).run();
          return null;
        });
    navigator.setValue(handler);
    GameHost.run(activity, new ApplicationAdapter() {
      @Override
      public void create() {
        // Written and flushed before the wallet exists; 40 minus the 20-coin price gives the
        // balance of 20 checked after the purchase.
        Gdx.app.getPreferences("gameCoin").putInteger("coin_balance", 40).flush();
        LogWriterFactory logs = new LogWriterFactory(new LogConfig());
        AssetManager assets = new AssetManager();
        Translator premium = new Translator();
        Assets device = new Assets(activity, AppContext.GOOGLE, premium);
        GameConfig config = new GameConfig(new ViewContext(1f), logs, assets,
            new LocalizedTexts(new BundleNameList(Collections.singletonList("board_common")), new TextSource(), Locale.ENGLISH), events);
        WidgetFactory widgets = new WidgetFactory(logs, config, assets, events, device, signals, () -> 0, new Theme(),
            null, () -> false, new ActorHandle.ActorHandleFactory(), new Observable<Stage>());
        AppState state = new AppState();
        wallet = new CoinWallet(state, signals, new ProgressPopup(navigator), new ItemStore(state), events, navigator, config,
            Runnable::run, Database.FREE, device, new Observable<>(), stub(AnalyticsLogger.class), stub(AutoPlayer.class));
        // The second Entry value for background_medieval matches the 20 coins the purchase spends;
        // plain background is listed at 0.
        ThemeChooser backgrounds = new ThemeChooser(navigator, signals, state, events, device, () -> false,
            new ThemeCatalog(Arrays.asList(new ThemeCatalog.Entry("background", 0), new ThemeCatalog.Entry("background_medieval", 20))),
            new ThemeInfo("background.jpg"));
        BoardPieceSetList pieceSets = new BoardPieceSetList(navigator, signals, state, events, device, () -> false,
            new PieceSetCatalog(PieceSetDefaults.defaultPieceSets, "WhiteKing.png"), new app.selection.SelectionStore(new app.di.PieceImageNamer()));
        ThemeSelectionScreen textures = new ThemeSelectionScreen(navigator, signals, state, events, device, () -> false,
            new ThemeList(Arrays.asList(new ThemeList.ThemeItem("board", 0), new ThemeList.ThemeItem("board2", 10))),
            new ThemeInfo("board.png"));
        signals.dispatch(new LoadResourcesSignal());
        // Both signals go out inline, after all choosers subscribe and before the hub is created.
        signals.dispatch(new StartSignal());
        hub = new ThemeChooserScreen(widgets, events, backgrounds, wallet, device, () -> false, pieceSets, textures,
            new SkinSelectionScreen(new ThemeList(Collections.singletonList(new ThemeList.ThemeItem("neon", 0)))),
            new ThemeSource(new HashSet<>(), events), new MainMenu.ToggleFlag(false), handler, new Dimensions(720, 1280));
      }
    });

    // Button index 1 is the medieval background. The tap spends 20 coins, asks the host to set
    // background_medieval.jpg, and stores background_medieval under the background key of the
    // theme preferences.
    tap((TextButtonWidget) hub.buttons.get(1));
    assertEquals(20, wallet.getScore());
    assertTrue(calls.contains("setBackground background_medieval.jpg"));
    assertEquals("background_medieval", Gdx.app.getPreferences("theme").getString("background"));

    // Cleared so the next check sees only calls made by the other hub buttons.
    calls.clear();
    for (Object actor : hub.actors) {
      // The first actor is skipped; every other actor is cast to TextButtonWidget, so the list
      // must hold only such buttons after index 0.
      if (actor != hub.actors.get(0)) tap((TextButtonWidget) actor);
    }
    // Exact order of the remaining actors: piece sets, board textures, then board settings. No
    // showConfirmDialog entry appears, so none of these taps asked for confirmation.
    assertEquals(Arrays.asList("showPieceSetChooser", "showBoardTextureChooser", "pushBoardSettings"), calls);
  }

  /**
   * Fires the button's input.ClickListener instances directly with a null event at 0,0; other
   * listeners are skipped.
   */
  static void tap(TextButtonWidget button) {
    for (EventListener listener : button.getListeners()) {
      if (listener instanceof input.ClickListener) {
        ((input.ClickListener) listener).clicked(null, 0, 0);
      }
    }
  }

  /**
   * Passes through to CoinShopTest.stub for the analytics and auto-player arguments.
   */
  static <T> T stub(Class<T> type) {
    return CoinShopTest.stub(type);
  }
}
