/*
 * Two public mutable flags, both false until set.
 */
package state;

/** An activity flag and its cancel flag (ScreenDispatchTask kind 1 clears active once cancelled). */
public final class StateFlags {
  public boolean active;
  public boolean cancelled;
}
