package app.menu2;

import com.rensalix.serializable.settings.AIDifficultyRenderingConfigurator;
import com.rensalix.serializable.settings.TwoPlayerBoardGameSettings;

import java.util.concurrent.Executor;

import billing.Billing;
import app.events.EventDispatcher;
import app.observable.Observable;
import app.menu.BoardChooserFactory;
import app.menu.BoardScreenFactory;

/**
 * One provider class for three types, chosen by selector, all built from the same six dependency
 * providers.
 */
public final class ComponentFactory implements qe.a_2 {
    public final int selector;
    public final qe.a_2 dependencyA;
    public final qe.a_2 dependencyB;
    public final qe.a_2 dependencyC;
    public final qe.a_2 dependencyD;
    public final qe.a_2 dependencyE;
    public final qe.a_2 dependencyF;

    public ComponentFactory(qe.a_2 dependencyA, qe.a_2 dependencyB, qe.a_2 dependencyC, qe.a_2 dependencyD, qe.a_2 dependencyE, qe.a_2 dependencyF, int selector) {
        this.selector = selector;
        this.dependencyA = dependencyA;
        this.dependencyB = dependencyB;
        this.dependencyC = dependencyC;
        this.dependencyD = dependencyD;
        this.dependencyE = dependencyE;
        this.dependencyF = dependencyF;
    }

    /**
     * Selector 0 resolves all six dependencies immediately. Selectors 1 and 2 pass the providers
     * on unresolved. Any other selector builds a BoardChooserFactory. Dependencies A to F must
     * match the constructor order.
     */
    @Override
    public Object get() {
        switch (this.selector) {
            case 0:
                return new DifficultyMenuProvider((Executor) this.dependencyA.get(), (EventDispatcher) this.dependencyB.get(), (AIDifficultyRenderingConfigurator) this.dependencyC.get(), (Observable) this.dependencyD.get(), (Billing) this.dependencyE.get(), (TwoPlayerBoardGameSettings) this.dependencyF.get());
            case 1:
                return new BoardScreenFactory(this.dependencyA, this.dependencyB, this.dependencyC, this.dependencyD, this.dependencyE, this.dependencyF);
            default:
                return new BoardChooserFactory(this.dependencyA, this.dependencyB, this.dependencyC, this.dependencyD, this.dependencyE, this.dependencyF);
        }
    }
}
