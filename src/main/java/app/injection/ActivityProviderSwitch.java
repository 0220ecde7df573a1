/*
 * Passes through one of five values from a single wrapped provider, chosen by index: promo
 * settings, menu keys, a new InstantAppLauncher around the provided Activity, a notification
 * helper, or promo assets for index 4 and any other value. Every branch calls the provider first
 * and then requires the shared Shift to be non-null, so a null Shift fails only after the provider
 * has run.
 */
package app.injection;

import android.app.Activity;

import java.util.Objects;

import javax.inject.Provider;
import app.menu.MenuKeys;
import chess.promo.PromoAssets;
import chess.promo.PromoSettings;
import launcher.NotificationHelper;

public final class ActivityProviderSwitch implements Provider {

    public final int index;
    public final Shift shift;
    public final Provider provider;

    public ActivityProviderSwitch(Shift shift, Provider provider, int index) {
        super();
        this.index = index;
        this.shift = shift;
        this.provider = provider;
    }

    @Override
    public Object get() {
        switch (index) {
            case 0: {
                PromoSettings settings = (PromoSettings) provider.get();
                Objects.requireNonNull(shift);
                return Objects.requireNonNull(settings, "Cannot return null from a non-@Nullable @Provides method");
            }
            case 1: {
                MenuKeys keys = (MenuKeys) provider.get();
                Objects.requireNonNull(shift);
                return Objects.requireNonNull(keys, "Cannot return null from a non-@Nullable @Provides method");
            }
            case 2: {
                Activity activity = (Activity) provider.get();
                Objects.requireNonNull(shift);
                // Only this branch wraps its input instead of returning it, and it does not reject
                // a null Activity.
                return new InstantAppLauncher(activity);
            }
            case 3: {
                NotificationHelper notifications = (NotificationHelper) provider.get();
                Objects.requireNonNull(shift);
                return Objects.requireNonNull(notifications, "Cannot return null from a non-@Nullable @Provides method");
            }
            default: {
                PromoAssets promoAssets = (PromoAssets) provider.get();
                Objects.requireNonNull(shift);
                return Objects.requireNonNull(promoAssets, "Cannot return null from a non-@Nullable @Provides method");
            }
        }
    }

}
