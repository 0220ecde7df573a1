/*
 * Runs the wrapped task, then dispatches a StateEvent with code 9 asynchronously on the owner's
 * event dispatcher. If the task throws, no event is sent.
 */
package app.injection;

import app.events.StateEvent;

public class RunAfterTask implements Runnable {
    public final ScreenActions owner;
    public final Runnable task;

    public RunAfterTask(ScreenActions owner, Runnable task) {
        this.owner = owner;
        this.task = task;
    }


    @Override
    public void run() {
        task.run();
        owner.events.dispatchAsync(new StateEvent(9));
    }
}
