/*
 * Builds the main menu inside a libGDX fragment under Robolectric, taps its buttons by their text,
 * and records every call the navigation host and purchase manager receive. Both are proxies that
 * log each method called, so an exact list comparison also shows that nothing else was called. The
 * navigation proxy accepts confirm dialogs at once, and the store proxy answers false to boolean
 * queries. tap searches the whole actor tree for the first text button with matching text and
 * fires its click listeners.
 */
package app.menu;

import static org.junit.Assert.assertEquals;

import androidx.fragment.app.FragmentActivity;

import com.badlogic.gdx.ApplicationAdapter;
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
import app.actions.ActionOptions;
import ads.AdConfig;
import ai.DifficultyLevels;
import com.badlogic.gdx.pay.PurchaseManager;
import com.rensalix.serializable.settings.AIDifficulty;
import launcher.PlayMode;
import tracking.Tracker;
import storage.ItemStore;
import app.stats.ProgressPopup;
import game.catalog.AppState;
import game.catalog.Database;
import java.util.Arrays;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The main menu: each row and button asks the navigation host for its screen or runs its job. */
@RunWith(RobolectricTestRunner.class)
public class MainMenuTest {
  final ExecutorEventDispatcher<Event> events = new ExecutorEventDispatcher<>(Runnable::run);
  final ExecutorEventDispatcher<Signal> signals = new ExecutorEventDispatcher<>(Runnable::run);
  /**
   * Method names in call order; store calls also carry their first argument.
   */
  final List<String> calls = new ArrayList<>();
  MainMenu menu;

  @Test
  public void rowsAndButtonsReachTheirJobs() {
    FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    Observable<NavigationHost> navigator = new Observable<>();
    NavigationHost handler = (NavigationHost) Proxy.newProxyInstance(NavigationHost.class.getClassLoader(),
        new Class<?>[] {NavigationHost.class}, (proxy, method, args) -> {
          calls.add(method.getName());
          // Accepting the confirmation at once is what lets the restore and purchase calls follow
          // in the last check.
          if (method.getName().equals("showConfirmDialog")) ((Runnable) args[1]).run();
          return null;
        });
    navigator.setValue(handler);
    PurchaseManager store = (PurchaseManager) Proxy.newProxyInstance(PurchaseManager.class.getClassLoader(),
        new Class<?>[] {PurchaseManager.class}, (proxy, method, args) -> {
          // When a call has arguments, the first one is appended, so a purchase records which
          // product id it asked for.
          calls.add(method.getName() + (args == null ? "" : " " + args[0]));
          return method.getReturnType() == boolean.class ? false : null;
        });
    GameHost.run(activity, new ApplicationAdapter() {
      @Override
      public void create() {
        LogWriterFactory logs = new LogWriterFactory(new LogConfig());
        AssetManager assets = new AssetManager();
        Translator premium = new Translator();
        Assets device = new Assets(activity, AppContext.GOOGLE, premium);
        GameConfig config = new GameConfig(new ViewContext(1f), logs, assets,
            new LocalizedTexts(new BundleNameList(Collections.singletonList("board_common")), new TextSource(), Locale.ENGLISH), events);
        WidgetFactory widgets = new WidgetFactory(logs, config, assets, events, device, signals, () -> 0, new Theme(), null,
            () -> false, new ActorHandle.ActorHandleFactory(), new Observable<Stage>());
        AppState state = new AppState();
        CoinWallet wallet = new CoinWallet(state, signals, new ProgressPopup(navigator), new ItemStore(state), events, navigator,
            config, Runnable::run, Database.FREE, device, new Observable<>(), CoinShopTest.stub(app.analytics.AnalyticsLogger.class),
            CoinShopTest.stub(app.actions.AutoPlayer.class));
        signals.dispatch(new LoadResourcesSignal());
        signals.dispatch(new StartSignal());
        // New Game is expected to open the one-player setup, matching the PlayMode.ONE_PLAYER
        // given here.
        menu = new MainMenu(config, widgets, AppContext.GOOGLE, new AdConfig(premium), PlayMode.ONE_PLAYER, Database.FREE, logs,
            new MainMenu.FeatureFlag(false), new ActionOptions(false, 0, false), new MainMenu.BoolFlag(true),
            new MainMenu.FlagAction(false, null), wallet, new DifficultyLevels(Arrays.asList(AIDifficulty.EASY, AIDifficulty.HARD)),
            new Count(2), new Tracker(true, "remove_ads"), premium, events, device, store, Locale.ENGLISH,
            CoinShopTest.stub(app.actions.AutoPlayer.class), handler, new Dimensions(720, 1280));
      }
    });

    // Each tap runs its handler synchronously, so calls holds the four navigation methods in tap
    // order.
    tap("New Game");
    tap("Save Game");
    tap("Load Game");
    tap(app.util.StringTable.get(16));
    assertEquals(Arrays.asList("openOnePlayerSetup", "showSaveDialog", "showLoadDialog", "toggleSound"), calls);

    // The list is cleared between checks so each check compares only the calls its own tap caused.
    calls.clear();
    tap(app.util.StringTable.get(29));
    assertEquals("the coins button shows the balance prompt", Arrays.asList("showMenu"), calls);

    calls.clear();
    tap(app.util.StringTable.get(7));
    // The confirm dialog comes first. Once it is accepted, purchases are restored and then
    // remove_ads, the string given to Tracker, is bought.
    assertEquals(Arrays.asList("showConfirmDialog", "purchaseRestore", "purchase remove_ads"), calls);
  }

  /** Taps the menu's button with this text, as its click listener hears it. */
  void tap(String text) {
    tap(menu, text);
  }

  /**
   * Taps only the first matching button in search order, then returns; if nothing matches, the
   * test fails and the message names the text.
   */
  static void tap(com.badlogic.gdx.scenes.scene2d.Group screen, String text) {
    for (com.badlogic.gdx.scenes.scene2d.Actor actor : allActors(screen)) {
      if (actor instanceof TextButtonWidget && ((TextButtonWidget) actor).getText().toString().equals(text)) {
        for (EventListener listener : actor.getListeners()) {
          if (listener instanceof input.ClickListener) {
            ((input.ClickListener) listener).clicked(null, 0, 0);
          }
        }
        return;
      }
    }
    throw new AssertionError("no button " + text);
  }

  /**
   * Lists a group's descendants depth first, each child before its own children, so buttons inside
   * nested groups are found too.
   */
  static List<com.badlogic.gdx.scenes.scene2d.Actor> allActors(com.badlogic.gdx.scenes.scene2d.Group group) {
    List<com.badlogic.gdx.scenes.scene2d.Actor> all = new ArrayList<>();
    for (com.badlogic.gdx.scenes.scene2d.Actor child : group.getChildren()) {
      all.add(child);
      if (child instanceof com.badlogic.gdx.scenes.scene2d.Group) all.addAll(allActors((com.badlogic.gdx.scenes.scene2d.Group) child));
    }
    return all;
  }
}
