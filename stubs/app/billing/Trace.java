// Stand-in for an in-app-purchase library internal: the listener adapter app.billing.Row builds
// once through the platform.
package app.billing;

public class Trace {
}
