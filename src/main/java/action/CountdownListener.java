/*
 * Counter listener for a parallel group: each child's completion increments the shared
 * AtomicInteger, and only the call that brings it to total completes the parent.
 */
package action;

import java.util.concurrent.atomic.AtomicInteger;

public final class CountdownListener implements CompletionListener {

  public final ParallelTask parent;
  public final AtomicInteger completed;
  public final int total;

  @Override
  public final void onComplete() {
    // With three children, the third completion reads 3 and completes the parent; earlier ones do
    // nothing.
    if (completed.incrementAndGet() == total) {
      parent.complete();
    }
  }

  public CountdownListener(ParallelTask parent, AtomicInteger completed, int total) {
    this.parent = parent;
    this.completed = completed;
    this.total = total;
  }

}
