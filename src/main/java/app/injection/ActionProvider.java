/*
 * Serves two bindings from one Provider class, with the constructor fixing the index: the
 * constructor taking a Shift sets 0, the other sets 1. Index 0 chooses one of three ad
 * implementations by the AppContext ordinal, after checking the Shift for null. Any other index
 * builds a OnePlayerGameScreenFactory from the stored values and hands it the providers
 * unresolved. Both paths read the same fields, so what each field holds depends on which
 * constructor ran.
 */
package app.injection;

import java.util.Objects;

import javax.inject.Provider;
import app.menu.OnePlayerGameScreenFactory;
import platform.AppContext;
import chess.promo.ChessAds;
import chess.promo.NoopAds;
import chess.promo.RealAds;

public final class ActionProvider implements Provider {

    public final int index;
    public final Object instance;
    public final Provider contextProvider;
    public final Provider realAdsProvider;
    public final Provider chessAdsProvider;
    public final Provider noopAdsProvider;

    /**
     * Fills the fields by position for the screen-factory path. The last argument is kept in
     * instance and cast back to a Provider in get.
     */
    public ActionProvider(Provider gameConfigProvider, Provider widgetFactoryProvider, Provider timeControlProvider, Provider gameProvider, Provider billingProvider) {
        super();
        index = 1;
        contextProvider = gameConfigProvider;
        realAdsProvider = widgetFactoryProvider;
        chessAdsProvider = timeControlProvider;
        noopAdsProvider = gameProvider;
        instance = billingProvider;
    }

    @Override
    public Object get() {
        switch (index) {
            case 0: {
                Shift shift = (Shift) instance;
                AppContext appContext = (AppContext) contextProvider.get();
                // All three ad providers are called before the choice is made, whichever one ends
                // up returned.
                Object ads = (RealAds) realAdsProvider.get();
                ChessAds chessAds = (ChessAds) chessAdsProvider.get();
                NoopAds noopAds = (NoopAds) noopAdsProvider.get();
                Objects.requireNonNull(shift);
                // the first two contexts keep the real ads, the third uses chess ads, any other none
                int ordinal = appContext.ordinal();
                if (ordinal != 0 && ordinal != 1) {
                    if (ordinal != 2) {
                        ads = noopAds;
                    } else {
                        ads = chessAds;
                    }
                }
                // If the chosen value is null, this throws NullPointerException with the message
                // instead of returning null.
                return Objects.requireNonNull(ads, "Cannot return null from a non-@Nullable @Provides method");
            }
            default:
                return new OnePlayerGameScreenFactory(contextProvider,
                        realAdsProvider,
                        chessAdsProvider,
                        noopAdsProvider,
                        (Provider) instance
                );
        }
    }

    public ActionProvider(Shift module, Provider appContextProvider, Provider realAds, Provider chessAds, Provider noopAds) {
        super();
        this.index = 0;
        this.instance = module;
        contextProvider = appContextProvider;
        realAdsProvider = realAds;
        chessAdsProvider = chessAds;
        noopAdsProvider = noopAds;
    }

}
