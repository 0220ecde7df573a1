/*
 * Updates play statistics and shows progress popups in response to dispatched events. A progress
 * score event may open the ProgressPopup. A two-player game end reloads MinesStats, counts a human
 * win over an AI, shows the formatter's messages, adds played time and saves. A new game event
 * reloads, increments the game count and saves. Reloading before each change makes the stored
 * values the base, so each save writes the stored totals plus this event's change.
 */
package app.stats;

import com.rensalix.serializable.settings.AIDifficulty;
import com.rensalix.serializable.settings.TimeConstraints;
import com.rensalix.serializable.side.GameSide;

import game.catalog.Database;
import app.events.BaseEvent;
import app.events.Event;
import app.events.EventListener;
import app.events.EventType;
import app.events.NewGameEvent;
import app.events.ProgressScoreEvent;
import app.events.TwoPlayerGameEndedEvent;
import gameclock.GameClock;
import prefs.IntPreferences;
import chess.promo.Assets;
import progress.ProgressScale;
import translation.Translator;

import java.util.Objects;

public final class StatsEventListener implements EventListener {
    public final StatsController controller;
    public final Database tracker;
    public final Translator labels;
    public final Assets timer;
    public final ProgressPopup notifier;
    public final IntPreferences storage;
    public final GameClock clock;

    public StatsEventListener(StatsController controller, Database key, Translator listener, Assets state, ProgressPopup notifier, IntPreferences settings, GameClock gameClock) {
        this.controller = controller;
        this.tracker = key;
        this.labels = listener;
        this.timer = state;
        this.notifier = notifier;
        this.storage = settings;
        this.clock = gameClock;
    }

    @Override
    public final void onEvent(BaseEvent event) {
        NamedLevel endLevel;
        StatsController statsController = this.controller;
        Database database = this.tracker;
        Translator translator = this.labels;
        Assets assets = this.timer;
        ProgressPopup progressPopup = this.notifier;
        IntPreferences settings = this.storage;
        GameClock gameClock = this.clock;
        Event gameEvent = (Event) event;
        Objects.requireNonNull(statsController);
        // The branches are exclusive: an event typed NEW_PROGRESS_SCORE is handled only here, even
        // if its class would also match a later instanceof test.
        if (gameEvent.getType() == EventType.NEW_PROGRESS_SCORE) {
            ProgressScoreEvent progressEvent = (ProgressScoreEvent) gameEvent;
            ProgressScale monitor = statsController.clock;
            // The end level is resolved only when the scale maps start and end to different times;
            // equal times leave it null.
            if (monitor.timeAt(progressEvent.end) != monitor.timeAt(progressEvent.start)) {
                endLevel = progressEvent.resolveEnd(monitor);
            } else {
                endLevel = null;
            }
            long span = progressEvent.getSpan();
            // The popup needs all of these: a database other than PAID with no purchase, assets
            // that are not disabled, a positive span, and either a running scale or a resolved end
            // level. A span of 0 or a paid setup never shows it.
            if (!((database == Database.PAID || translator.isPurchased()) ? true : false) && !assets.isDisabled() && span > 0 && (monitor.isRunning() || endLevel != null)) {
                progressPopup.show(span, endLevel, progressEvent.resolveStart(monitor), null);
            }
        } else if (gameEvent instanceof TwoPlayerGameEndedEvent) {
            statsController.stats.load(settings);
            TwoPlayerGameEndedEvent endedEvent = (TwoPlayerGameEndedEvent) gameEvent;
            GameSide winner = endedEvent.outcome.winner;
            // Only a human beating an AI counts as a win. A null winner, a human opponent or an AI
            // winner leaves the win counts untouched.
            if (winner != null && endedEvent.settings.isHuman(winner) && endedEvent.settings.isAI(winner.opponent())) {
                MinesStats minesStats = statsController.stats;
                minesStats.numGamesWon = minesStats.numGamesWon + 1;
                if (!endedEvent.settings.hasCustomSettings()) {
                    AIDifficulty difficulty = endedEvent.settings.getDifficulty();
                    MinesStats difficultyStats = statsController.stats;
                    Integer gamesWonInt = difficultyStats.gamesWonByDifficulty.get(difficulty);
                    // A missing entry counts as 0, so a first win records 1 and a stored 3 becomes
                    // 4.
                    int gamesWon = (gamesWonInt != null ? gamesWonInt.intValue() : 0) + 1;
                    difficultyStats.gamesWonByDifficulty.put(difficulty, Integer.valueOf(gamesWon));
                }
                String countMessage = statsController.formatter.formatCount(statsController.stats.numGamesWon);
                // A null result from the formatter means no message is shown. When present, the
                // count message appears before the difficulty message.
                if (countMessage != null) {
                    statsController.messages.showMessage(countMessage);
                }
                if (!endedEvent.settings.hasCustomSettings()) {
                    AIDifficulty difficulty = endedEvent.settings.getDifficulty();
                    String difficultyMessage = statsController.formatter.formatDifficulty(difficulty);
                    if (difficultyMessage != null) {
                        statsController.messages.showMessage(difficultyMessage);
                    }
                }
            }
            // Time is added for every game that ends, won or not, and is measured in seconds.
            MinesStats minesStats = statsController.stats;
            // Played time: the no-limit preset's length minus the time left for the first side
            minesStats.totalTime += TimeConstraints.NO_TIME.getMinute() * 60 - gameClock.getTimeLeftForSideSec(GameSide.FIRST);
            statsController.stats.save(settings);
        } else if (gameEvent instanceof NewGameEvent) {
            // Increments the stored game count: with 7 stored, 8 is written back.
            statsController.stats.load(settings);
            statsController.stats.numGames++;
            statsController.stats.save(settings);
        }
    }
}
