package timer;

/**
 * Schedules a task to be performed single or many times
 */
public interface Scheduler {

  /**
   * Schedules a single task
   * @param task the task to be scheduled
   * @param delaySec how many seconds to wait for until run the task once
   */
  void schedule(Runnable task, float delaySec);

  /**
   * @see #schedule(Runnable, float)
   */
  void scheduleRepeating(Runnable task, float intervalSec);
}
