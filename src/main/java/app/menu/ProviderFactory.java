/*
 * One Provider class whose selector picks what to build from the single source provider. 0 gives a
 * MenuKeyListener from a MenuDefinition, 1 an ExecutorEventDispatcher, 2 a BoardStateHolder, 3 a
 * TimerHolder, and any other value a PromoScreen from an Activity. Every get resolves source again
 * and returns a new object; a source of the wrong type fails the cast.
 */
package app.menu;

import javax.inject.Provider;
import android.app.Activity;

import app.events.ExecutorEventDispatcher;
import app.boardgame.BoardStateHolder;
import app.boardgame.GameController;
import promo.PromoScreen;
import timer.TimerHolder;
import timer.TimerSource;

import java.util.concurrent.Executor;

public final class ProviderFactory implements Provider {
    public final int selector;
    public final Provider source;

    public ProviderFactory(Provider source, int selector) {
        this.selector = selector;
        this.source = source;
    }

    @Override
    public Object get() {
        switch (this.selector) {
            case 0:
                return new MenuKeyListener((MenuDefinition) this.source.get());
            case 1:
                return new ExecutorEventDispatcher<>((Executor) this.source.get());
            case 2:
                return new BoardStateHolder<>((GameController) this.source.get());
            case 3:
                return new TimerHolder<>((TimerSource) this.source.get());
            default:
                return new PromoScreen((Activity) this.source.get());
        }
    }
}
