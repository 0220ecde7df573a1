/*
 * Forwards one of four provider results or builds a splash configuration, chosen by index. It
 * returns a FirebaseAnalyticsLogger for 0, an AssetSoundLoader for 1, an EmptyTextSupplier for 2
 * and RemoteConfigPreferences for 3, each rejected with NullPointerException if null. Every branch
 * resolves the provider first and then requires the shared Shift to be non-null.
 */
package app.injection;

import java.util.Objects;

import com.badlogic.gdx.graphics.Color;

import app.analytics.FirebaseAnalyticsLogger;
import javax.inject.Provider;
import app.menu.SplashConfig;
import platform.AppContext;
import app.prefs.RemoteConfigPreferences;
import app.sound.AssetSoundLoader;

public final class ResourceProviderSwitch implements Provider {

    public final int index;
    public final Shift shift;
    public final Provider provider;

    public ResourceProviderSwitch(Shift shift, Provider provider, int index) {
        super();
        this.index = index;
        this.shift = shift;
        this.provider = provider;
    }

    @Override
    public Object get() {
        switch(index){
            case 0: {
                FirebaseAnalyticsLogger logger = (FirebaseAnalyticsLogger) provider.get();
                Objects.requireNonNull(shift);
                return Objects.requireNonNull(logger, "Cannot return null from a non-@Nullable @Provides method");
            }
            case 1: {
                AssetSoundLoader loader = (AssetSoundLoader) provider.get();
                Objects.requireNonNull(shift);
                return Objects.requireNonNull(loader, "Cannot return null from a non-@Nullable @Provides method");
            }
            case 2: {
                // The cast needs the provider's value to be an EmptyTextSupplier itself, not just
                // any TextSupplier.
                EmptyTextSupplier supplier = (EmptyTextSupplier) provider.get();
                Objects.requireNonNull(shift);
                return Objects.requireNonNull(supplier, "Cannot return null from a non-@Nullable @Provides method");
            }
            case 3: {
                RemoteConfigPreferences preferences = (RemoteConfigPreferences) provider.get();
                Objects.requireNonNull(shift);
                return Objects.requireNonNull(preferences, "Cannot return null from a non-@Nullable @Provides method");
            }
            default: {
                AppContext appContext = (AppContext) provider.get();
                Objects.requireNonNull(shift);
                // Index 4 and above get a new SplashConfig built from fixed arguments: true, the
                // image splashimage.jpg, white and 2.0F.
                return new SplashConfig(true, "splashimage.jpg", Color.WHITE, 2.0F);
            }
        }
    }

}
