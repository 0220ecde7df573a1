/*
 * Selection event of type CELL_SELECTED with no fields, so listeners see only its type.
 */
package app.events;

import com.rensalix.serializable.tile.Cell;

public final class CellSelectedEvent implements Event {

    public CellSelectedEvent(Cell cell) { }

    @Override
  public EventType getType() {
    return EventType.CELL_SELECTED;
  }
}
