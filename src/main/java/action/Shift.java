package action;

/**
 * The guard a task holds; see support.ShiftImpl.
 */
public interface Shift {
}
