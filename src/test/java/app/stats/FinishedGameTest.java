/*
 * Checks what a finished one-player game and a progress score do once they are dispatched on an
 * event bus under Robolectric. Both dispatchers run every handler on the calling thread through
 * Runnable::run, so each assert can follow its dispatch directly. The first test builds its
 * listeners inside the create callback passed to GameHost.run, where Gdx.app is available, and
 * keeps the storage and services it made in fields for the asserts. The second test stands in for
 * NavigationHost with a proxy that records each menu it is asked to show, then flips the premium
 * flag between two score events.
 */
package app.stats;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;


import androidx.fragment.app.FragmentActivity;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.assets.AssetManager;
import com.rensalix.serializable.settings.AIDifficulty;
import com.rensalix.serializable.settings.DefaultAIDifficultyRenderingConfigurator;
import com.rensalix.serializable.settings.TimeConstraints;
import com.rensalix.serializable.settings.TwoPlayerBoardGameSettings;
import com.rensalix.serializable.side.GameSide;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import app.events.LoadResourcesSignal;
import app.events.Event;
import app.events.ExecutorEventDispatcher;
import app.events.NewGameEvent;
import app.events.ProgressScoreEvent;
import app.events.Signal;
import app.events.TwoPlayerGameEndedEvent;
import navigation.NavigationHost;
import app.menu.GameHost;
import app.menu.SoundConfig;
import app.observable.Observable;
import app.widgets.ActionMenu;
import app.menu.SoundResolver;
import app.online.GameServices;
import app.sound.AssetSoundLoader;
import app.sound.GameSoundPlayer;
import app.sound.SoundSettings;
import chess.promo.Assets;
import game.catalog.Database;
import logging.LogConfig;
import logging.LogWriterFactory;
import outcome.CheckState;
import platform.AppContext;
import prefs.IntPreferences;
import progress.ProgressTracker;
import translation.Translator;

/** A game won against the computer, heard by the statistics and the sound player on the game's event bus. */
@RunWith(RobolectricTestRunner.class)
public class FinishedGameTest {
  /**
   * Runnable::run as the executor makes dispatch synchronous: a subscriber has finished handling
   * an event before dispatch returns, which the asserts rely on.
   */
  final ExecutorEventDispatcher<Event> events = new ExecutorEventDispatcher<>(Runnable::run);
  final ExecutorEventDispatcher<Signal> signals = new ExecutorEventDispatcher<>(Runnable::run);
  final List<Runnable> onCreate = new ArrayList<>();
  /**
   * Set inside create and read after GameHost.run returns, so the test relies on create having run
   * by then.
   */
  IntPreferences storage;
  GameServices services;

  @Test
  public void aWinIsCountedAndPlaysTheWinningSound() {
    FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    // The listeners are built in create because the preferences and asset manager they use need
    // Gdx.app, which exists only once the host has started the adapter.
    GameHost.run(activity, new ApplicationAdapter() {
      @Override
      public void create() {
        LogWriterFactory logs = new LogWriterFactory(new LogConfig());
        Translator premium = new Translator();
        storage = new IntPreferences(Gdx.app.getPreferences("stats"));
        services = new GameServices(new GameServices.Hub(), "p1", "Alice");
        SoundResolver sounds = new SoundResolver();
        AssetSoundLoader loader = new AssetSoundLoader(logs, new AssetManager());
        // The sound player hears game events on events and takes the signals dispatcher, which is
        // how the load signal dispatched below reaches it.
        events.subscribe(new GameSoundPlayer(logs, new SoundSettings(Gdx.app.getPreferences("settings")), signals, loader,
            new SoundConfig(sounds), sounds));
        // The controller is not kept in a variable; the test relies on its constructor to attach
        // it to events.
        new StatsController(events, side -> 0, services, AppContext.GOOGLE, new DefaultAIDifficultyRenderingConfigurator(),
            storage, new WinMessages(new DefaultAIDifficultyRenderingConfigurator()), new ProgressPopup(null),
            new Assets(activity, AppContext.GOOGLE, premium), new ProgressTracker(10), Database.FREE, premium);
        // The load signal goes out before finishLoading, so the sounds are queued and then loaded
        // before the end-of-game event asks for the winning sound.
        signals.dispatch(new LoadResourcesSignal());
        loader.finishLoading();
      }
    });

    TwoPlayerBoardGameSettings settings = TwoPlayerBoardGameSettings.onePlayer(GameSide.FIRST, AIDifficulty.EASY, TimeConstraints.NO_TIME);
    // One NewGameEvent followed by one end event gives the counts asserted below. The total goes
    // from 0 to 1, the wins go from 0 to 1, and the win counter suffixed with the difficulty, here
    // _EASY, goes from 0 to 1.
    events.dispatch(new NewGameEvent());
    // The person plays FIRST and the end state names FIRST, so the game is counted as a win.
    events.dispatch(new TwoPlayerGameEndedEvent(settings, CheckState.of(GameSide.FIRST), 0));

    assertEquals(1, storage.getInt("MinesStatsNumGames"));
    assertEquals(1, storage.getInt("MinesStatsNumGamesWon"));
    assertEquals(1, storage.getInt("MinesStatsNumGamesWon_EASY"));
    assertEquals("Games won against the computer: 1", services.messages.get(0));
    // The player's sound loads are observed through Robolectric's log buffer under the tag
    // "Sound".
    assertTrue(ShadowLog.getLogsForTag("Sound").stream().anyMatch(log -> log.msg.contains("sounds/winning.wav")));
  }

  @Test
  public void progressAfterAGameShowsThePopupUnlessPremium() {
    FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    List<ActionMenu> shown = new ArrayList<>();
    Observable<NavigationHost> navigator = new Observable<>();
    // Every call on the proxy evaluates to false except showMenu, which adds its ActionMenu
    // argument to shown and so returns true.
    navigator.setValue((NavigationHost) Proxy.newProxyInstance(NavigationHost.class.getClassLoader(),
        new Class<?>[] {NavigationHost.class}, (proxy, method, args) -> method.getName().equals("showMenu") && shown.add((ActionMenu) args[0])));
    Translator premium = new Translator();
    // Null is passed for the collaborators that the progress-score path must leave alone; if that
    // path touched them, the test would fail.
    new StatsController(events, side -> 0, null, AppContext.GOOGLE, null, null, null, new ProgressPopup(navigator),
        new Assets(activity, AppContext.GOOGLE, premium), new ProgressTracker(10), Database.FREE, premium);

    // 50 to 150 is shown as the gain "+100" and, with ProgressTracker(10), as the step from level
    // 1 to level 2.
    events.dispatch(new ProgressScoreEvent(50, 150));
    // Buying premium between the two events is what keeps the second popup away, so exactly one
    // menu is recorded.
    premium.purchased = true;
    events.dispatch(new ProgressScoreEvent(150, 250));

    assertEquals(1, shown.size());
    assertEquals("+100", shown.get(0).title);
    assertEquals("Level 1 > Level 2", shown.get(0).subtitle);
  }
}
