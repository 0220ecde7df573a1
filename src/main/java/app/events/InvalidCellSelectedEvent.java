/*
 * Event of type INVALID_CELL_SELECTED with no fields; the cell passed in is not stored.
 */
package app.events;

import com.rensalix.serializable.tile.Cell;

public final class InvalidCellSelectedEvent implements Event {

    public InvalidCellSelectedEvent(Cell cell) { }

    @Override
    public EventType getType() {
        return EventType.INVALID_CELL_SELECTED;
    }
}
