// Stand-in for a library internal: an executor handle over the task it was made with.
package app.executors;

public final class ExecutorImpl implements ExecutorApi {
    public final Runnable task;

    public ExecutorImpl(Runnable task) {
        this.task = task;
    }
}
