package app.injection;

import java.util.Objects;

import app.board.BoardSceneModule;
import javax.inject.Provider;
import app.menu.MenuKeyListener;
import wiring.DefaultModule;
import wiring.ScoreViewFactory;

/**
 * Index 0 passes through a MenuKeyListener and rejects null. Any other index wraps a
 * BoardSceneModule in a new ScoreViewFactory. instance must be an AppModule or a
 * DefaultModule respectively, or the cast throws.
 */
public final class ScopedBinder implements Provider {

    public final int index;
    public final Object instance;
    public final Provider provider;

    public ScopedBinder(Object instance, Provider provider, int index) {
        super();
        this.index = index;
        this.instance = instance;
        this.provider = provider;
    }

    @Override
    public Object get() {
        switch (index) {
            case 0: {
                AppModule module = (AppModule) this.instance;
                MenuKeyListener listener = (MenuKeyListener) this.provider.get();
                Objects.requireNonNull(module);
                return Objects.requireNonNull(listener, "Cannot return null from a non-@Nullable @Provides method");
            }
            default: {
                DefaultModule module = (DefaultModule) this.instance;
                // This branch does not null-check scene before handing it to the factory.
                BoardSceneModule scene = (BoardSceneModule) this.provider.get();
                Objects.requireNonNull(module);
                return new ScoreViewFactory(scene);
            }
        }
    }

}
