/*
 * Holds the shared MinesStats and the collaborators that StatsEventListener reads. It wires itself
 * up by subscribing a new listener, which is given this controller, to the dispatcher.
 * Constructing a controller is therefore what starts stats tracking, and each construction adds
 * another subscription.
 */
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

public class StatsController {
    public final AIDifficultyRenderingConfigurator configurator;
    public final ScoreStore messages;
    public final ProgressPopup notifier;
    public final MinesStats stats = new MinesStats();
    public final IntPreferences storage;
    public final StatsLabelFormatter formatter;
    public final ProgressScale clock;

    public StatsController(EventDispatcher<Event> eventDispatcher, GameClock gameClock, ScoreStore messages, AppContext settings, AIDifficultyRenderingConfigurator configurator, IntPreferences storage, StatsLabelFormatter formatter, ProgressPopup notifier, Assets assets, ProgressScale clock, Database key, Translator listener) {
        this.messages = messages;
        this.configurator = configurator;
        this.storage = storage;
        this.formatter = formatter;
        this.notifier = notifier;
        this.clock = clock;
        // Subscribing last means the listener is created only after every field it reads through
        // the controller has been assigned.
        eventDispatcher.subscribe(new StatsEventListener(this, key, listener, assets, notifier, storage, gameClock));
    }
}
