/*
 * Provider that builds a StatsController from twelve injected providers, resolving every one of
 * them at each get. Each call constructs a new controller, and the controller's constructor
 * subscribes a listener. Repeated calls therefore add one listener per controller to whatever
 * dispatcherProvider returns. Several field names differ from the types they supply: timerProvider
 * gives the Assets, clockSourceProvider the ProgressScale, keyProvider the Database and
 * listenerProvider the Translator.
 */
package app.stats;

import javax.inject.Provider;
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

public final class StatsControllerProvider implements Provider {
    public final Provider<EventDispatcher<Event>> dispatcherProvider;
    public final Provider<GameClock> clockProvider;
    public final Provider<ScoreStore> messagesProvider;
    public final Provider<AppContext> settingsProvider;
    public final Provider<AIDifficultyRenderingConfigurator> configuratorProvider;
    public final Provider<IntPreferences> storageProvider;
    public final Provider<StatsLabelFormatter> formatterProvider;
    public final Provider<ProgressPopup> notifierProvider;
    public final Provider<Assets> timerProvider;
    public final Provider<ProgressScale> clockSourceProvider;
    public final Provider<Database> keyProvider;
    public final Provider<Translator> listenerProvider;

    /**
     * Only stores the providers. Nothing is resolved until get, so constructing this provider
     * never creates a controller or a subscription.
     */
    public StatsControllerProvider(Provider<EventDispatcher<Event>> dispatcherProvider, Provider<GameClock> clockProvider, Provider<ScoreStore> messagesProvider, Provider<AppContext> settingsProvider, Provider<AIDifficultyRenderingConfigurator> configuratorProvider, Provider<IntPreferences> storageProvider, Provider<StatsLabelFormatter> formatterProvider, Provider<ProgressPopup> notifierProvider, Provider<Assets> timerProvider, Provider<ProgressScale> clockSourceProvider, Provider<Database> keyProvider, Provider<Translator> listenerProvider) {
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
        // The arguments follow the constructor's parameter order. Because the providers are typed,
        // a mismatch fails to compile rather than failing at run time.
        return new StatsController(this.dispatcherProvider.get(), this.clockProvider.get(), this.messagesProvider.get(), this.settingsProvider.get(), this.configuratorProvider.get(), this.storageProvider.get(), this.formatterProvider.get(), this.notifierProvider.get(), this.timerProvider.get(), this.clockSourceProvider.get(), this.keyProvider.get(), this.listenerProvider.get());
    }
}
