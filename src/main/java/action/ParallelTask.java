/*
 * Task that starts all its child tasks together and completes once every child has reported
 * completion through a shared CountdownListener count.
 */
package action;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import com.google.common.base.MoreObjects;

public class ParallelTask extends AbstractTask {

  public final List<Task> tasks;

  public ParallelTask(List<Task> tasks) {
    this.tasks = tasks;
  }

  @Override
  public void execute() {
    // With no children no listener would ever fire, so the task completes at once.
    if(tasks.isEmpty()) {
      complete();
      return;
    }
    int total = tasks.size();
    AtomicInteger completed = new AtomicInteger(0);
    // Every listener is registered before any child starts. addListener rejects a task that is
    // already done, so a child that finished synchronously would otherwise refuse its listener.
    for (Task task : tasks) {
      task.addListener(new CountdownListener(this, completed, total));
    }
    for (Task task : tasks) {
      task.start();
    }
  }

  @Override
  public String toString() {
    MoreObjects.ToStringHelper builder = MoreObjects.toStringHelper(this);
    builder.add("children", tasks);
    return builder.toString();
  }

}
