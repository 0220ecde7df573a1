/*
 * Maps game events to sound paths and plays them when sound is enabled. On the preload signal, the
 * constructor queues every SoundId's path through the loader. Later, onEvent looks the event type
 * up in a fixed table and falls back to two types that carry or derive their own sound. It then
 * hands the path to the loader and logs when playback fails. Events with no matching sound are
 * ignored.
 */
package app.sound;

import app.collect.FrozenMap;
import app.events.BaseEvent;
import app.events.CustomSoundEvent;
import app.events.Event;
import app.events.EventDispatcher;
import app.events.EventListener;
import app.events.EventType;
import app.events.PredicatedRunnable;
import app.events.Signal;
import app.events.TwoPlayerGameEndedEvent;
import logging.Logger;
import logging.LogWriterFactory;
import app.menu.SoundConfig;
import app.menu.SoundResolver;
import app.menu.SoundResolver.SoundId;
import app.signals.SignalFilters;

import com.rensalix.serializable.settings.TwoPlayerBoardGameSettings;
import com.rensalix.serializable.side.GameSide;

import java.util.Map;

public final class GameSoundPlayer implements SoundPlayer {

    public final Logger log;

    public final SoundLoader soundLoader;
    public final SoundConfig menuSource;
    public final SoundResolver menuSounds;
    public final SoundSettings soundSettings;
    public final EventDispatcher<Signal> dispatcher;

    public GameSoundPlayer(LogWriterFactory loggerFactory, SoundSettings soundSettings, EventDispatcher<Signal> dispatcher, SoundLoader soundLoader, SoundConfig menuSource, SoundResolver menuSounds) {
        log = loggerFactory.getLogger(GameSoundPlayer.class);
        this.soundSettings = soundSettings;
        this.dispatcher = dispatcher;
        this.soundLoader = soundLoader;
        this.menuSource = menuSource;
        this.menuSounds = menuSounds;
        // Preloading waits for the PRELOAD signal instead of running here, so paths are queued
        // only once that signal is dispatched.
        dispatcher.subscribe(new PredicatedRunnable(SignalFilters.PRELOAD, () -> {
            for (SoundId sound : SoundId.values()) {
                this.soundLoader.preload(menuSounds.resolve(sound));
            }
        }));
    }


    /**
     * Several event types share one sound; for example, INVALID_CELL_SELECTED, INVALID_MOVE and
     * NULL_MOVE_MADE all map to NO_MOVE.
     */
    public static final Map<EventType, SoundId> SOUND_BY_EVENT =
        new FrozenMap.Builder<EventType, SoundId>()
        .put(EventType.CELL_SELECTED, SoundId.ITEM_SELECTED)
        .put(EventType.INVALID_CELL_SELECTED, SoundId.NO_MOVE)
        .put(EventType.INVALID_MOVE, SoundId.NO_MOVE)
        .put(EventType.NULL_MOVE_MADE, SoundId.NO_MOVE)
        .put(EventType.SURRENDER_FAILED, SoundId.FAILED)
        .put(EventType.SPLASH_SCREEN, SoundId.BRAND_MUSIC)
        .put(EventType.SCORING, SoundId.SCORE)
        .put(EventType.PROMOTION, SoundId.NEW_HIGHSCORE)
        .put(EventType.NEW_HIGH_SCORE, SoundId.NEW_HIGHSCORE)
        .put(EventType.MOVE_MADE, SoundId.ACTION)
        .put(EventType.NO_MOVEMENT_BASED_MOVE_MADE, SoundId.ITEM_SELECTED)
        .put(EventType.PIECES_CAPTURED, SoundId.CAPTURED)
        .put(EventType.UI_CLICK, SoundId.TAP_MENU)
        .put(EventType.UI_CLICK_DISABLED, SoundId.FAILED)
        .put(EventType.CHECKED, SoundId.CHECK)
        .build(true);

    @Override
    public void onEvent(BaseEvent e) {
        // Every event reaching this listener must be an Event; any other BaseEvent would throw
        // ClassCastException here.
        Event event = (Event) e;
        EventType type = event.getType();
        String sound = null;
        // Table entries take priority, so a type listed there never reaches the ordinal switch
        // below.
        if (SOUND_BY_EVENT.containsKey(type)) {
            SoundId soundId = SOUND_BY_EVENT.get(type);
            sound = menuSource.resolver.resolve(soundId);
        } else {
            // Event types carrying their own sound, matched by ordinal.
            switch(type.ordinal()) {
                case 65:
                    // Events with this ordinal carry an explicit sound name, which is used as is
                    // without resolution.
                    CustomSoundEvent customSoundEvent = (CustomSoundEvent) event;
                    sound = customSoundEvent.soundName;
                    break;
                case 21: {
                    TwoPlayerGameEndedEvent twoPlayerGameEndedEvent = (TwoPlayerGameEndedEvent) event;
                    TwoPlayerBoardGameSettings settings = twoPlayerGameEndedEvent.settings;
                    GameSide winner = twoPlayerGameEndedEvent.outcome.winner;
                    // Counts as a human win only when the winner is human and the opponent is not:
                    // a human beating the computer gives WINNING, while a two-human game or a null
                    // winner gives GAME_OVER.
                    boolean isHumanWin = winner != null &&
                        settings.isHuman(winner) &&
                        !settings.isHuman(winner.opponent());
                    sound = isHumanWin ? SoundId.WINNING.getPath() : SoundId.GAME_OVER.getPath();
                }
                break;
            }
        }
        // Unmapped types with other ordinals leave sound null and play nothing.
        if (sound == null) return;
        // Playback is skipped entirely when sound is off, so nothing is logged in that case.
        if (soundSettings.isSoundOn() && !soundLoader.play(sound)) {
            log.write("Failed to play sound %s", sound);
        }
    }
}
