// Stand-in for an in-app-purchase library internal: the platform used with Amazon's Kiwi runtime;
// each service is its own implementation.
package app.kiwi;

import app.billing.PlatformApi;

public final class KiwiPlatform implements PlatformApi {
    @Override
    public Class getImplementationClass(Class type) {
        return type;
    }
}
