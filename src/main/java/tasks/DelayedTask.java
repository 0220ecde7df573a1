/*
 * Wraps a StrictModeTask built from the same three values, so a run here runs that task's dispatch
 * unchanged.
 */
package tasks;

import task.dispatch.StrictModeTask;

/**
 * ExecutorScheduler's delayed run (kind 9): the same dispatch as StrictModeTask, whose default case
 * hands the task to the scheduler's executor.
 */
public final class DelayedTask implements Runnable {
  public final StrictModeTask task;

  public DelayedTask(Object payload, Object argument, int kind) {
    // Built once, and every run reuses it.
    this.task = new StrictModeTask(payload, argument, kind);
  }

  @Override
  public void run() {
    task.run();
  }
}
