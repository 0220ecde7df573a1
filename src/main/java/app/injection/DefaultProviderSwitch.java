/*
 * Forwards one of three provider results, chosen by index: a WidgetSet for 0, MenuItems for 1 and
 * a PromoLoader for any other value. Each branch casts the result and requires the shared Shift to
 * be non-null. A null result is rejected with a NullPointerException carrying the provides-method
 * message.
 */
package app.injection;

import java.util.Objects;

import javax.inject.Provider;
import app.widgets.WidgetSet;
import chess.promo.PromoLoader;

public final class DefaultProviderSwitch implements Provider {

    public final int index;
    public final Shift shift;
    public final Provider provider;

    public DefaultProviderSwitch(Shift shift, Provider provider, int index) {
        super();
        this.index = index;
        this.shift = shift;
        this.provider = provider;
    }

    @Override
    public Object get() {
        switch (index) {
            case 0: {
                WidgetSet widgets = (WidgetSet) provider.get();
                Objects.requireNonNull(shift);
                return Objects.requireNonNull(widgets, "Cannot return null from a non-@Nullable @Provides method");
            }
            case 1: {
                // The cast fails with ClassCastException if the wrapped provider was built for
                // another index.
                MenuItems items = (MenuItems) provider.get();
                Objects.requireNonNull(shift);
                return Objects.requireNonNull(items, "Cannot return null from a non-@Nullable @Provides method");
            }
            default: {
                PromoLoader loader = (PromoLoader) provider.get();
                Objects.requireNonNull(shift);
                return Objects.requireNonNull(loader, "Cannot return null from a non-@Nullable @Provides method");
            }
        }
    }

}
