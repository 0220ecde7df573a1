// Stand-in for an in-app-purchase library internal: a service instance app.billing.Row caches.
package app.billing;

public class AttackTable {
}
