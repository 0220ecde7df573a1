/*
 * Starts each task on a new thread with the given name and returns at once.
 */
package app.actions;

/**
 * Runs a task away from the game's thread, on a thread named for it.
 */
public final class BackgroundTasks {

	public void run(String name, Runnable task) {
		new Thread(task, name).start();
	}
}
