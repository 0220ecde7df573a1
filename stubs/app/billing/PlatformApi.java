// Stand-in for an in-app-purchase library internal: the platform that names the implementation
// class of a service interface (app.billing.Row.createInstance builds it).
package app.billing;

public interface PlatformApi {
    Class getImplementationClass(Class type);
}
