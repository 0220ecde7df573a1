/*
 * Runnable that does nothing, shared as a single instance wherever a task needs some runnable.
 */
package action;

public final class NoOp implements Runnable {

  public static final NoOp INSTANCE = new NoOp();

  @Override
  public final void run() {
    // does nothing
  }

}
