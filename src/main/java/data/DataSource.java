package data;

import com.rensalix.serializable.tile.Cell;

/**
 * Turns a cell into the cell where it is shown (for a board seen from the other side).
 */
public interface DataSource {

  Cell normalize(Cell cell);

}
