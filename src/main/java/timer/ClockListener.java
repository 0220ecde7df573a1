package timer;

/**
 * The owner a game clock reports to.
 */
public interface ClockListener {
}
