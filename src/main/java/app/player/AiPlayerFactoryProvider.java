/*
 * Builds an AiPlayer.Factory on each get call. The logger factory, executor service, executor and
 * result dispatcher are resolved from their providers at that moment, while the move-sender
 * provider is handed on unresolved. Whether successive factories share the same executors or
 * dispatcher depends on what the injected providers return.
 */
package app.player;

import com.rensalix.serializable.move.PieceMove;

import app.events.Event;
import app.events.EventDispatcher;

import javax.inject.Provider;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

import logging.LoggerFactory;

public final class AiPlayerFactoryProvider<MOVE extends PieceMove>
        implements Provider<AiPlayer.Factory<MOVE>> {
    /**
     * Each provider below is read only inside get, not at construction.
     */
    public final Provider<LoggerFactory> loggerFactoryProvider;

    public final Provider<ExecutorService> executorServiceProvider;

    public final Provider<Executor> executorProvider;

    public final Provider<MoveSender<MOVE>> taskProvider;

    public final Provider<EventDispatcher<Event>> resultListenerProvider;

    public AiPlayerFactoryProvider(
            Provider<LoggerFactory> loggerFactoryProvider,
            Provider<ExecutorService> executorServiceProvider,
            Provider<Executor> executorProvider,
            Provider<MoveSender<MOVE>> taskProvider,
            Provider<EventDispatcher<Event>> resultListenerProvider) {
        this.loggerFactoryProvider = loggerFactoryProvider;
        this.executorServiceProvider = executorServiceProvider;
        this.executorProvider = executorProvider;
        this.taskProvider = taskProvider;
        this.resultListenerProvider = resultListenerProvider;
    }

    @Override
    public AiPlayer.Factory<MOVE> get() {
        // taskProvider is passed as the provider itself, not a resolved sender, matching the
        // Factory constructor's parameter type.
        return new AiPlayer.Factory<>(
                loggerFactoryProvider.get(),
                executorServiceProvider.get(),
                executorProvider.get(),
                taskProvider,
                resultListenerProvider.get());
    }
}
