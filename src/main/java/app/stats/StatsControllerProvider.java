package app.stats;

import com.rensalix.serializable.settings.AIDifficultyRenderingConfigurator;

import game.catalog.Database;
import app.events.Event;
import app.events.EventDispatcher;
import gameclock.GameClock;
import platform.AppContext;
import prefs.AttackTable;
import chess.promo.Assets;
import chess.promo.Sprites;
import scores.ScoreStore;
import timing.ClockSource;
import translation.Translator;

/**
 * Each get() resolves all twelve providers and builds a new StatsController.
 */
public final class StatsControllerProvider implements qe.a_2 {
    public final qe.a_2<EventDispatcher<Event>> dispatcherProvider;
    public final qe.a_2<GameClock> clockProvider;
    public final qe.a_2<ScoreStore> messagesProvider;
    public final qe.a_2<AppContext> settingsProvider;
    public final qe.a_2<AIDifficultyRenderingConfigurator> configuratorProvider;
    public final qe.a_2<AttackTable> storageProvider;
    public final qe.a_2<StatsLabelFormatter> formatterProvider;
    public final qe.a_2<Sprites> notifierProvider;
    public final qe.a_2<Assets> timerProvider;
    public final qe.a_2<ClockSource> clockSourceProvider;
    public final qe.a_2<Database> keyProvider;
    public final qe.a_2<Translator> listenerProvider;

    public StatsControllerProvider(qe.a_2<EventDispatcher<Event>> dispatcherProvider, qe.a_2<GameClock> clockProvider, qe.a_2<ScoreStore> messagesProvider, qe.a_2<AppContext> settingsProvider, qe.a_2<AIDifficultyRenderingConfigurator> configuratorProvider, qe.a_2<AttackTable> storageProvider, qe.a_2<StatsLabelFormatter> formatterProvider, qe.a_2<Sprites> notifierProvider, qe.a_2<Assets> timerProvider, qe.a_2<ClockSource> clockSourceProvider, qe.a_2<Database> keyProvider, qe.a_2<Translator> listenerProvider) {
        this.dispatcherProvider = dispatcherProvider;
        this.clockProvider = clockProvider;
        this.messagesProvider = messagesProvider;
        this.settingsProvider = settingsProvider;
        this.configuratorProvider = configuratorProvider;
        this.storageProvider = storageProvider;
        this.formatterProvider = formatterProvider;
        this.notifierProvider = notifierProvider;
        this.timerProvider = timerProvider;
        this.clockSourceProvider = clockSourceProvider;
        this.keyProvider = keyProvider;
        this.listenerProvider = listenerProvider;
    }

    @Override
    public Object get() {
        // Every controller subscribes its own listener. Calling get twice against the same
        // dispatcher counts each event twice, once per listener. Provider values must follow the
        // constructor's parameter order, and several of those types are shared by more than one
        // parameter.
        return new StatsController(this.dispatcherProvider.get(), this.clockProvider.get(), this.messagesProvider.get(), this.settingsProvider.get(), this.configuratorProvider.get(), this.storageProvider.get(), this.formatterProvider.get(), this.notifierProvider.get(), this.timerProvider.get(), this.clockSourceProvider.get(), this.keyProvider.get(), this.listenerProvider.get());
    }
}
