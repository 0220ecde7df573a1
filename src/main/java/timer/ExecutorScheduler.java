/*
 * Scheduler that converts seconds to milliseconds and hands wrapped tasks to a
 * ScheduledExecutorService. Each wrapper receives this object, and through it the separate
 * Executor.
 */
package timer;

import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import task.dispatch.StrictModeTask;
import tasks.DelayedTask;

/** Schedules the task on provided executors */
public final class ExecutorScheduler implements Scheduler {
  public final ScheduledExecutorService scheduler;
  public final Executor executor;

  public ExecutorScheduler(Executor executor, ScheduledExecutorService scheduler) {
    this.executor = executor;
    this.scheduler = scheduler;
  }

  @Override
  public void schedule(Runnable task, float delaySec) {
    // Truncates to whole milliseconds: 1.5 s gives 1500, 0.0004 s gives 0.
    scheduler.schedule(new DelayedTask(this, task, 9), (long)(delaySec * 1000.0F), TimeUnit.MILLISECONDS);
  }

  @Override
  public void scheduleRepeating(Runnable task, float intervalSec) {
    // Runs at once, then every interval; an interval truncating to 0 ms makes scheduleAtFixedRate
    // throw IllegalArgumentException.
    scheduler.scheduleAtFixedRate(
      new StrictModeTask(this, task, 8),
      0L,
      (long)(intervalSec * 1000.0F),
      TimeUnit.MILLISECONDS);
  }
}
