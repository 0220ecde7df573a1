/*
 * Gives the starting frame number for a cell on a board of a given dimension.
 */
package app.board;

import com.rensalix.serializable.tile.Cell;
import com.rensalix.serializable.tile.Dimension;

/**
 * The frame each square of a board starts with.
 */
public interface SquareFrames {

  int valueAt(Cell cell, Dimension dimension);

}
