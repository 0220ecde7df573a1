/*
 * Holds what game presentation needs: a score store, tracker, win points, state holder, flags and
 * the event bus, plus a logger created for this class. The shown code only stores these and does
 * no work itself.
 */
package app.boardgame;

import app.events.Event;
import app.events.EventDispatcher;
import logging.Logger;
import logging.LogWriterFactory;
import app.scores.ScoreStore;
import scores.WinPoints;
import app.tracking.Tracker;

public class GamePresenter {
    public final Logger logger;
    public final ScoreStore prefs;
    public final Tracker analytics;
    public final WinPoints winPoints;
    public final GameStateHolder gameState;
    public final GameFlags flags;
    public final EventDispatcher<Event> eventBus;

    public GamePresenter(LogWriterFactory loggerFactory, ScoreStore prefs, Tracker analytics, WinPoints winPoints, GameStateHolder gameState, GameFlags flags, EventDispatcher<Event> eventBus) {
        this.logger = loggerFactory.getLogger(GamePresenter.class);
        this.prefs = prefs;
        this.analytics = analytics;
        this.winPoints = winPoints;
        this.gameState = gameState;
        this.flags = flags;
        this.eventBus = eventBus;
    }

    /**
     * Immutable wrapper for a single enabled switch, supplied as its own dependency.
     */
    public static final class GameFlags {
        public final boolean enabled;

        public GameFlags(boolean enabled) {
            this.enabled = enabled;
        }
    }
}
