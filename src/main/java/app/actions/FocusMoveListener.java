/*
 * Directional move callback; returning true consumes the move so focus stays put.
 */
package app.actions;

public interface FocusMoveListener {
    boolean onMove(FocusStage.Direction direction);
}
