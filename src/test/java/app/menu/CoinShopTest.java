/*
 * Runs the piece-set shop inside a libGDX fragment under Robolectric with a starting balance of 40
 * coins. It buys the _santa set, then tries the 3D set, which costs more than what is left. The
 * navigation proxy accepts every confirm dialog at once and records each menu it is asked to show,
 * which is how the refusal is seen. indexOf and clickAt find an item by its suffix and tap its
 * button. stub supplies do-nothing implementations that the other menu tests reuse.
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
import app.widgets.ActionMenu;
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
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The piece-set shop: a set is bought with coins and chosen; one too dear is refused. */
@RunWith(RobolectricTestRunner.class)
public class CoinShopTest {
  final ExecutorEventDispatcher<Event> events = new ExecutorEventDispatcher<>(Runnable::run);
  final ExecutorEventDispatcher<Signal> signals = new ExecutorEventDispatcher<>(Runnable::run);
  /**
   * Every ActionMenu passed to showMenu, in call order.
   */
  final List<ActionMenu> prompts = new ArrayList<>();
  PieceSetChooserScreen shop;
  CoinWallet wallet;
  BoardPieceSetList pieceSets;

  @Test
  public void aSetIsBoughtWithCoinsAndATooDearOneIsRefused() {
    FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    Observable<NavigationHost> navigator = new Observable<>();
    NavigationHost handler = (NavigationHost) Proxy.newProxyInstance(NavigationHost.class.getClassLoader(),
        new Class<?>[] {NavigationHost.class}, (proxy, method, args) -> {
          if (method.getName().equals("showConfirmDialog")) {
            ((Runnable) args[1]).run();
          } else if (method.getName().equals("showMenu")) {
            prompts.add((ActionMenu) args[0]);
          }
          return null;
        });
    navigator.setValue(handler);
    GameHost.run(activity, new ApplicationAdapter() {
      @Override
      public void create() {
        // The balance is written to the gameCoin preferences before the wallet is built, so the
        // wallet starts from 40.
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
        pieceSets = new BoardPieceSetList(navigator, signals, state, events, device, () -> false,
            new PieceSetCatalog(PieceSetDefaults.defaultPieceSets, "WhiteKing.png"), new app.selection.SelectionStore(new app.di.PieceImageNamer()));
        signals.dispatch(new LoadResourcesSignal());
        signals.dispatch(new StartSignal());
        shop = new PieceSetChooserScreen(widgets, events, pieceSets, wallet, device, () -> false, handler,
            new Dimensions(720, 1280));
      }
    });

    int santa = indexOf("_santa");
    clickAt(santa);
    // The purchase costs 10 coins: the balance is 40 before and 30 after.
    assertEquals(30, wallet.getScore());
    // The label shows the new balance followed by one further character.
    assertEquals("30\u8353", shop.balanceLabel.getText().toString());
    assertEquals(app.util.StringTable.get(34), ((TextButtonWidget) shop.buttons.get(santa)).getText().toString());
    assertEquals("_santa", Gdx.app.getPreferences("theme").getString("boardPieceSet"));

    // 3D costs more than the 30 coins left, so the balance stays the same and a single menu
    // explains the refusal instead of a purchase.
    clickAt(indexOf("3D"));
    assertEquals(30, wallet.getScore());
    assertEquals(1, prompts.size());
    assertTrue(prompts.get(0).subtitle.startsWith("Sorry, you do not have enough game coins"));
  }

  /**
   * Finds an item's position by its suffix, in list order; a missing suffix fails the test with
   * the suffix as the message. The same position also picks the button, so items and buttons are
   * assumed to line up one to one.
   */
  int indexOf(String suffix) {
    for (int i = 0; i < shop.items.size(); i++) {
      if (((PieceSetItem) shop.items.get(i)).getSuffix().equals(suffix)) {
        return i;
      }
    }
    throw new AssertionError(suffix);
  }

  /** A tap on an item's button, as its click listener hears it. */
  void clickAt(int index) {
    // Every click listener on the button is called, each with a null event at (0, 0).
    for (EventListener listener : ((TextButtonWidget) shop.buttons.get(index)).getListeners()) {
      if (listener instanceof input.ClickListener) {
        ((input.ClickListener) listener).clicked(null, 0, 0);
      }
    }
  }

  /** An interface whose methods do nothing and answer false, 0 or null. */
  @SuppressWarnings("unchecked")
  static <T> T stub(Class<T> type) {
    // This covers methods returning void, a reference, boolean or int. Any other primitive return
    // type gets null, which the proxy cannot unbox, so the call throws.
    return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type},
        (proxy, method, args) -> method.getReturnType() == boolean.class ? (Object) false
            : method.getReturnType() == int.class ? (Object) 0 : null);
  }
}
