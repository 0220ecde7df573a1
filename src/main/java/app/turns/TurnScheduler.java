/*
 * Wraps the libGDX Timer so a plain Runnable can be repeated.
 */
package app.turns;

import com.badlogic.gdx.utils.Timer;

/**
 * Runs a task on the game's thread every interval (the clock's ticker, once a second).
 */
public class TurnScheduler {

  public void schedule(Runnable task, float intervalSec) {
    // The same value is the first delay and the repeat interval, so with 1 second the task first
    // runs after one second, not at once.
    Timer.schedule(new Timer.Task() {
      @Override
      public void run() {
        task.run();
      }
    }, intervalSec, intervalSec);
  }

}
