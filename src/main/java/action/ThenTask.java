/*
 * Sequences two tasks: execute starts prior, then a ChainStep starts next and completes this task
 * when next completes.
 */
package action;

public class ThenTask extends AbstractTask {

  public final Task prior;
  public final Task next;

  public ThenTask(AbstractTask task, Task prior, Task next) {
    this.prior = prior;
    this.next = next;
  }

  @Override
  public void execute() {
    prior.addListener(new ChainStep(this, next));
    prior.start();
  }

}
