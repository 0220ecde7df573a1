/*
 * Implements Shift with nothing but a stored kind number.
 */
package support;

import action.Shift;

/**
 * A task's guard, tagged with its kind.
 */
public final class ShiftImpl implements Shift {

  public final int kind;

  public ShiftImpl(int kind) {
    this.kind = kind;
  }

}
