/*
 * Task that runs a Runnable and completes right after the Runnable returns.
 */
package action;

public class RunnableTask extends AbstractTask {

  public final Runnable runnable;

  public RunnableTask(Runnable runnable, String msg) {
    this.runnable = runnable;
  }

  @Override
  public void execute() {
    runnable.run();
    complete();
  }

}
