/*
 * Supplies app-wide defaults for an AppModule: index 0 builds a fresh libGDX AssetManager on every
 * call, and any other index returns Constants.DEFAULT. Both paths reject a null module first.
 */
package app.injection;

import com.badlogic.gdx.assets.AssetManager;

import java.util.Objects;

import app.common.Constants;
import javax.inject.Provider;

public final class AssetManagerProvider implements Provider {

    public final int index;
    public final AppModule instance;

    public AssetManagerProvider(AppModule instance, int index) {
        super();
        this.index = index;
        this.instance = instance;
    }

    @Override
    public Object get() {
        switch (index) {
            case 0:
                Objects.requireNonNull(instance);
                return new AssetManager();
            default:
                Objects.requireNonNull(instance);
                return Constants.DEFAULT;
        }
    }

}
