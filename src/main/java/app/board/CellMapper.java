/*
 * Maps a board cell to the cell where it is shown, for a flipped board.
 */
package app.board;

import com.rensalix.serializable.tile.Cell;

/**
 * Turns a cell into the cell where it is shown (for a board seen from the other side).
 */
public interface CellMapper {

  Cell normalize(Cell cell);

}
