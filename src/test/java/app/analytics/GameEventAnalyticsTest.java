/*
 * Subscribes GameEventAnalytics to a synchronous event dispatcher, with a Firebase logger over a
 * Robolectric activity. It dispatches one event of each kind, then checks the exact sequence of
 * Firebase event names, one parameter and one user property that result.
 */
package app.analytics;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.rensalix.serializable.settings.AIDifficulty;
import com.rensalix.serializable.settings.TimeConstraints;
import com.rensalix.serializable.settings.TwoPlayerBoardGameSettings;
import com.rensalix.serializable.side.GameSide;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.events.CoinBalanceChangedEvent;
import app.events.Event;
import app.events.ExecutorEventDispatcher;
import app.events.GameEvent;
import app.events.ProgressScoreEvent;
import app.events.TwoPlayerGameEndedEvent;
import app.events.UnlockAchievementEvent;
import chess.promo.Assets;
import logging.LogConfig;
import logging.LogWriterFactory;
import outcome.CheckState;
import platform.AppContext;
import progress.ProgressTracker;
import translation.Translator;

@RunWith(RobolectricTestRunner.class)
public class GameEventAnalyticsTest {
  @Test
  public void gameEventsReachFirebaseUnderTheirNames() {
    Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    FirebaseAnalyticsLogger logger = new FirebaseAnalyticsLogger(new LogWriterFactory(new LogConfig()), activity,
        new Assets(activity, AppContext.GOOGLE, new Translator()));
    // Runnable::run delivers each event on the dispatching thread, so everything is logged before
    // the assertions read it.
    ExecutorEventDispatcher<Event> events = new ExecutorEventDispatcher<>(Runnable::run);
    events.subscribe(new GameEventAnalytics(logger, new ProgressTracker(10)));

    // A one-player game with the human on FIRST against HARD, won by SECOND, yields both the
    // AI-loss name with the level appended and finish_a_game.
    events.dispatch(new TwoPlayerGameEndedEvent(
        TwoPlayerBoardGameSettings.onePlayer(GameSide.FIRST, AIDifficulty.HARD, TimeConstraints.NO_TIME),
        CheckState.of(GameSide.SECOND), 0));
    // This score event yields two names, make_score_progress and then level_up.
    events.dispatch(new ProgressScoreEvent(50, 150));
    // The balance falling from 120 to 95 is logged as spending.
    events.dispatch(new CoinBalanceChangedEvent(120, 95));
    events.dispatch(new GameEvent(2));
    events.dispatch(new UnlockAchievementEvent("first_win"));

    // The activity's Firebase instance keeps logged events in order, and comparing the names as
    // one list checks both order and count.
    List<FirebaseAnalytics.Event> logged = FirebaseAnalytics.getInstance(activity).events;
    List<String> names = logged.stream().map(e -> e.name).collect(Collectors.toList());
    assertEquals(List.of("lost_to_AI_HARD", "finish_a_game", "make_score_progress", "level_up",
        "spend_virtual_currency", "game_sharing_yes", "share", "unlock_achievement"), names);
    // Index 7 is the unlock_achievement entry, the last of the eight names.
    assertEquals("first_win", logged.get(7).params.getString("achievement_id"));
    assertEquals("installed", FirebaseAnalytics.getInstance(activity).userProperties.get("app_type"));
  }
}
