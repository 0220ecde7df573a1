/*
 * Builds the one-player setup screen inside a game host, picks a side, a level and the ten-minute
 * time control, clicks Start, and checks the settings handed to the navigation host. The host is a
 * dynamic proxy that records only the startGame argument and returns null for every call. Both
 * dispatchers run listeners inline on the calling thread. The test reads setup right after
 * GameHost.run, so it relies on create having run by then.
 */
package app.menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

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

import ai.DifficultyLevels;
import com.rensalix.serializable.settings.AIDifficulty;
import com.rensalix.serializable.settings.TimeConstraints;
import com.rensalix.serializable.settings.TwoPlayerBoardGameSettings;
import com.rensalix.serializable.side.GameSide;
import game.catalog.Game;
import java.util.Arrays;
import timecontrol.TimeControlStore;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The one-player setup starts a game with the side, the computer's level and the time chosen. */
@RunWith(RobolectricTestRunner.class)
public class NewGameSetupTest {
  /**
   * Runnable::run as the executor makes each dispatch deliver on the calling thread before
   * dispatch returns.
   */
  final ExecutorEventDispatcher<Event> events = new ExecutorEventDispatcher<>(Runnable::run);
  final ExecutorEventDispatcher<Signal> signals = new ExecutorEventDispatcher<>(Runnable::run);
  /**
   * Filled by the proxy host, one entry per startGame call, so the size check also counts how many
   * games were started.
   */
  final List<TwoPlayerBoardGameSettings> started = new ArrayList<>();
  OnePlayerGameScreen setup;

  @Test
  public void startBeginsAGameWithTheChosenSideLevelAndTime() {
    FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    // Returning null suits void host methods; a host method with a primitive return type would
    // fail to unbox null if the screen called it.
    NavigationHost handler = (NavigationHost) Proxy.newProxyInstance(NavigationHost.class.getClassLoader(),
        new Class<?>[] {NavigationHost.class}, (proxy, method, args) -> {
          if (method.getName().equals("startGame")) {
            started.add((TwoPlayerBoardGameSettings) args[0]);
          }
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
        // Dispatched on the same inline dispatcher the widget factory was given, before the screen
        // factory builds anything.
        signals.dispatch(new LoadResourcesSignal());
        // Every dependency is passed as a supplier; the level list is EASY, MEDIUM, HARD in that
        // order, so index 2 below selects HARD.
        OnePlayerGameScreenFactory factory = new OnePlayerGameScreenFactory(() -> config, () -> widgets,
            TimeControlStore::new, () -> Game.UPDATE_ON_CHANGE,
            () -> new DifficultyLevels(Arrays.asList(AIDifficulty.EASY, AIDifficulty.MEDIUM, AIDifficulty.HARD)));
        setup = (OnePlayerGameScreen) new wiring.OnePlayerGameScreenViewFactory(factory).create(handler, new Dimensions(720, 1280));
      }
    });

    // Index 1 of the side list must give GameSide.SECOND as the human side, as asserted below.
    setup.sideSelect.setSelectedIndex(1);
    setup.difficultySelect.setSelectedIndex(2);
    // The index is looked up rather than written out, so the test holds whatever order
    // timeControlOptions has.
    setup.timeControlSelect.setSelectedIndex(setup.timeControlOptions.indexOf(TimeConstraints.TIME_10));
    // Calls clicked directly on the Start button's input.ClickListener instances, with a null
    // event at 0,0, instead of simulating touch input.
    for (EventListener listener : setup.startButton.getListeners()) {
      if (listener instanceof input.ClickListener) {
        ((input.ClickListener) listener).clicked(null, 0, 0);
      }
    }

    assertEquals(1, started.size());
    TwoPlayerBoardGameSettings game = started.get(0);
    assertEquals(GameSide.SECOND, game.getHumanSide());
    assertEquals(AIDifficulty.HARD, game.getDifficulty());
    assertEquals(TimeConstraints.TIME_10, game.getTimeConstraints());
    // With the human on SECOND, the FIRST side must be played by the computer.
    assertTrue(game.isAI(GameSide.FIRST));
  }
}
