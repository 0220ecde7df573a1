// Stand-in for a library internal: the executor handle that app.billing.Row.createExecutor returns.
package app.executors;

public interface ExecutorApi {
}
