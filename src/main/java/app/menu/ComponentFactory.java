/*
 * One Provider class that builds one of three products, chosen by selector. Selector 0 resolves
 * all six providers at once and casts their values into a new DifficultyMenuProvider, so each get
 * returns a fresh instance. A provider that returns the wrong type fails with ClassCastException.
 * Selector 1, and every other value, passes the six providers unresolved to BoardScreenFactory or
 * BoardChooserFactory.
 */
package app.menu;

import javax.inject.Provider;
import com.rensalix.serializable.settings.AIDifficultyRenderingConfigurator;
import com.rensalix.serializable.settings.TwoPlayerBoardGameSettings;

import java.util.concurrent.Executor;

import ai.DifficultyLevels;
import app.events.EventDispatcher;
import app.observable.Observable;

public final class ComponentFactory implements Provider {
    public final int selector;
    public final Provider dependencyA;
    public final Provider dependencyB;
    public final Provider dependencyC;
    public final Provider dependencyD;
    public final Provider dependencyE;
    public final Provider dependencyF;

    public ComponentFactory(Provider dependencyA, Provider dependencyB, Provider dependencyC, Provider dependencyD, Provider dependencyE, Provider dependencyF, int selector) {
        this.selector = selector;
        this.dependencyA = dependencyA;
        this.dependencyB = dependencyB;
        this.dependencyC = dependencyC;
        this.dependencyD = dependencyD;
        this.dependencyE = dependencyE;
        this.dependencyF = dependencyF;
    }

    @Override
    public Object get() {
        switch (this.selector) {
            case 0:
                // The argument order matters: dependencyA must supply the Executor and dependencyF
                // the TwoPlayerBoardGameSettings, to match these casts.
                return new DifficultyMenuProvider((Executor) this.dependencyA.get(), (EventDispatcher) this.dependencyB.get(), (AIDifficultyRenderingConfigurator) this.dependencyC.get(), (Observable) this.dependencyD.get(), (DifficultyLevels) this.dependencyE.get(), (TwoPlayerBoardGameSettings) this.dependencyF.get());
            case 1:
                return new BoardScreenFactory(this.dependencyA, this.dependencyB, this.dependencyC, this.dependencyD, this.dependencyE, this.dependencyF);
            // Any selector other than 0 or 1, negative values included, ends up here.
            default:
                return new BoardChooserFactory(this.dependencyA, this.dependencyB, this.dependencyC, this.dependencyD, this.dependencyE, this.dependencyF);
        }
    }
}
