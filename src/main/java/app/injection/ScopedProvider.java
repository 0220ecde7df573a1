/*
 * Forwards a Theme for index 0 and a ColorScheme for any other index from a single wrapped
 * provider, after requiring the AppModule to be non-null. The provider is called first, so it runs
 * even when the module is null. A null result throws NullPointerException with the provides-method
 * message.
 */
package app.injection;

import java.util.Objects;

import javax.inject.Provider;
import app.theme.ColorScheme;
import theme.Theme;

public final class ScopedProvider implements Provider {

    public final int index;
    public final AppModule instance;
    public final Provider provider;

    public ScopedProvider(AppModule instance, Provider provider, int index) {
        super();
        this.index = index;
        this.instance = instance;
        this.provider = provider;
    }

    @Override
    public Object get() {
        switch (index) {
            case 0: {
                Theme theme = (Theme) this.provider.get();
                Objects.requireNonNull(instance);
                return Objects.requireNonNull(theme, "Cannot return null from a non-@Nullable @Provides method");
            }
            default: {
                ColorScheme colors = (ColorScheme) this.provider.get();
                Objects.requireNonNull(instance);
                return Objects.requireNonNull(colors, "Cannot return null from a non-@Nullable @Provides method");
            }
        }
    }

}
