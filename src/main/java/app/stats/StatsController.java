package app.stats;

import com.rensalix.serializable.settings.AIDifficultyRenderingConfigurator;

import game.catalog.Database;
import app.events.Event;
import app.events.EventDispatcher;
import gameclock.GameClock;
import platform.AppContext;
import prefs.IntPreferences;
import chess.promo.Assets;
import scores.ScoreStore;
import progress.ProgressScale;
import translation.Translator;

/**
 * Holds the statistics and registers the listener that keeps them up to date.
 */
public class StatsController {
    public final AIDifficultyRenderingConfigurator configurator;
    public final ScoreStore messages;
    public final ProgressPopup notifier;
    public final MinesStats stats = new MinesStats();
    public final IntPreferences storage;
    public final StatsLabelFormatter formatter;
    public final ProgressScale clock;

    /**
     * The settings context and the dispatcher are not kept. Statistics stay at zero until an event
     * loads them.
     */
    public StatsController(EventDispatcher<Event> eventDispatcher, GameClock board, ScoreStore messages2, AppContext settings, AIDifficultyRenderingConfigurator configurator2, IntPreferences storage2, StatsLabelFormatter formatter2, ProgressPopup notifier2, Assets state, ProgressScale clock2, Database key, Translator listener) {
        this.messages = messages2;
        this.configurator = configurator2;
        this.storage = storage2;
        this.formatter = formatter2;
        this.notifier = notifier2;
        this.clock = clock2;
        // Subscribing last means every field is set before the listener can run.
        eventDispatcher.subscribe(new StatsEventListener(this, key, listener, state, notifier2, storage2, board));
    }
}
