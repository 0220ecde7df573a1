/*
 * Builds one of two objects from a pair of providers, with the index deciding their types. Index 0
 * reads an AppContext and a Translator and creates an ExitHandler. Any other value reads a
 * GameEventListener and an EventDispatcher and creates a GameEventForwarder. A new object is made
 * on every get call, and arg1 is always resolved before arg2.
 */
package app.injection;

import app.boardgame.GameEventForwarder;
import app.boardgame.GameEventListener;
import javax.inject.Provider;
import app.events.EventDispatcher;
import platform.AppContext;
import translation.Translator;

public final class ProviderSwitch implements Provider {

    public final int index;
    public final Provider arg1;
    public final Provider arg2;

    public ProviderSwitch(Provider arg1, Provider arg2, int index) {
        super();
        this.index = index;
        this.arg1 = arg1;
        this.arg2 = arg2;
    }

    @Override
    public Object get() {
        switch (index) {
            case 0: {
                AppContext context = (AppContext) this.arg1.get();
                Translator checker = (Translator) this.arg2.get();
                return new ExitHandler(context, checker);
            }
            default: {
                GameEventListener listener = (GameEventListener) this.arg1.get();
                EventDispatcher bus = (EventDispatcher) this.arg2.get();
                return new GameEventForwarder<>(listener, bus);
            }
        }
    }

}
