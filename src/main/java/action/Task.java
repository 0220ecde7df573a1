/*
 * Contract for a startable unit of work that reports completion to listeners and can be chained.
 */
package action;

public interface Task {

  void start();

  void addListener(CompletionListener listener);

  Task then(Task next);

}
