// Stand-in for Kotlin's Continuation under its shortened name (app.billing.Row.awaitTask).
package te;

public interface d_2<T> {
}
