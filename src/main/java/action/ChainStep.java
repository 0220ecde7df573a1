/*
 * Listener that, once the first task of a chain completes, links the chain's owner to the next
 * task and starts that task.
 */
package action;

public final class ChainStep implements CompletionListener {

  public final ThenTask owner;
  public final Task      next;

  @Override
  public final void onComplete() {
    // The owner's listener is added before start, so a next task that completes synchronously
    // still completes the owner.
    next.addListener(owner::complete);
    next.start();
  }

  public ChainStep(ThenTask owner, Task next) {
    this.owner = owner;
    this.next = next;
  }

}
