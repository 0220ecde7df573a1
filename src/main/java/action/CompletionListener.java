/*
 * Callback with one method, called once a task has completed.
 */
package action;

/**
 * Told when a task completes.
 */
public interface CompletionListener {

  void onComplete();

}
