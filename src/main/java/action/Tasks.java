/*
 * Builds a task that runs a list in parallel; an empty list becomes a no-op task that completes at
 * once.
 */
package action;

import java.util.List;

public final class Tasks {

  public static Task parallel(List<Task> items) {
    AbstractTask task;
    if (items.isEmpty()) {
      task = new RunnableTask(NoOp.INSTANCE, "Empty");
    } else {
      task = new ParallelTask(items);
    }
    return task;
  }

}
