/*
 * Drives the avatar chooser inside a real libGDX fragment under Robolectric. It builds the
 * widgets, wallet, avatar list and screen registry in create(), taps the first avatar button for
 * the second player, then checks the registry's screen, the saved preference and the published
 * event. A new screen from the same providers must read the choice back after a start signal. Both
 * dispatchers run tasks inline, and the navigation host is a proxy that ignores every call.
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
import players.PlayerSlot;
import app.events.EventType;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A player's avatar is chosen on the avatar chooser, saved, announced, and read back on the next start. */
@RunWith(RobolectricTestRunner.class)
public class AvatarChoiceTest {
  /**
   * Running each task on the calling thread means every dispatch has finished delivering before
   * the next line runs.
   */
  final ExecutorEventDispatcher<Event> events = new ExecutorEventDispatcher<>(Runnable::run);
  final ExecutorEventDispatcher<Signal> signals = new ExecutorEventDispatcher<>(Runnable::run);
  /**
   * Collects the type of every event published on events during the test.
   */
  final List<EventType> heard = new ArrayList<>();
  /**
   * Both are assigned inside create(), which has run by the time GameHost.run returns and the test
   * reads them.
   */
  PlayerAvatarChooser chooser;
  AvatarChooserProviders providers;

  @Test
  public void theChosenAvatarIsSavedAnnouncedAndReadBack() {
    FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    Observable<NavigationHost> navigator = new Observable<>();
    // Every navigation call returns null, so nothing the chooser asks the host for is actually
    // shown.
    NavigationHost handler = (NavigationHost) Proxy.newProxyInstance(NavigationHost.class.getClassLoader(),
        new Class<?>[] {NavigationHost.class}, (proxy, method, args) -> null);
    navigator.setValue(handler);
    events.subscribe(event -> heard.add(((Event) event).getType()));
    // Everything that touches Gdx is built inside create(), where Gdx.app and the other libGDX
    // globals are already set.
    GameHost.run(activity, new ApplicationAdapter() {
      @Override
      public void create() {
        LogWriterFactory logs = new LogWriterFactory(new LogConfig());
        AssetManager assets = new AssetManager();
        Translator premium = new Translator();
        Assets device = new Assets(activity, AppContext.GOOGLE, premium);
        GameConfig config = new GameConfig(new ViewContext(1f), logs, assets,
            new LocalizedTexts(new BundleNameList(Collections.singletonList("board_common")), new TextSource(), Locale.ENGLISH), events);
        WidgetFactory widgets = new WidgetFactory(logs, config, assets, events, device, signals, () -> 0, new Theme(),
            null, () -> false, new ActorHandle.ActorHandleFactory(), new Observable<Stage>());
        AppState state = new AppState();
        CoinWallet wallet = new CoinWallet(state, signals, new ProgressPopup(navigator), new ItemStore(state), events, navigator,
            config, Runnable::run, Database.FREE, device, new Observable<>(), CoinShopTest.stub(app.analytics.AnalyticsLogger.class),
            CoinShopTest.stub(app.actions.AutoPlayer.class));
        // Two human avatars and one AI avatar are listed. Button 0 below is the first human one,
        // humanAvatar.
        AvatarList avatars = new AvatarList(
            Arrays.asList(new AvatarList.AvatarItem("humanAvatar", 0), new AvatarList.AvatarItem("humanAvatar2", 0)),
            "humanAvatar.png", "humanAvatar2.png",
            Arrays.asList(new AvatarList.AvatarItem("AIAvatar", 0)), "AIAvatar1.png");
        // Each dependency is passed as a supplier, so the providers can build more screens after
        // create() returns, as afterRestart does.
        providers = new AvatarChooserProviders(() -> navigator, () -> signals, () -> state, () -> events, () -> device,
            () -> () -> false, () -> avatars);
        ScreenRegistry registry = new ScreenRegistry(providers);
        signals.dispatch(new LoadResourcesSignal());
        signals.dispatch(new StartSignal());
        chooser = new PlayerAvatarChooser(widgets, events, registry, wallet, device, () -> false, handler,
            new Dimensions(720, 1280));
      }
    });

    chooser.show(PlayerSlot.PLAYER_2);
    // Calling the click listener directly passes a null event and zero coordinates, which relies
    // on the handler not reading them.
    for (EventListener listener : chooser.buttons.get(0).getListeners()) {
      if (listener instanceof input.ClickListener) {
        ((input.ClickListener) listener).clicked(null, 0, 0);
      }
    }

    // The single click selects the avatar, saves it and publishes PLAYER_AVATAR_CHANGED, all
    // before these checks run, because both dispatchers deliver inline.
    assertEquals("humanAvatar", chooser.registry.screenFor(PlayerSlot.PLAYER_2).selected.getSuffix());
    assertEquals("humanAvatar", Gdx.app.getPreferences("theme").getString("player_2avatar"));
    assertTrue(heard.contains(EventType.PLAYER_AVATAR_CHANGED));

    // A screen created after the choice, then sent a start signal, must pick the saved avatar up
    // again, as on a restart.
    AvatarChooserScreen afterRestart = providers.create(PlayerSlot.PLAYER_2);
    signals.dispatch(new StartSignal());
    assertEquals("humanAvatar", afterRestart.selected.getSuffix());
  }
}
