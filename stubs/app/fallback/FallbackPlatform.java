// Stand-in for an in-app-purchase library internal: the platform used without Amazon's Kiwi
// runtime; each service is its own implementation.
package app.fallback;

import app.billing.PlatformApi;

public final class FallbackPlatform implements PlatformApi {
    @Override
    public Class getImplementationClass(Class type) {
        return type;
    }
}
