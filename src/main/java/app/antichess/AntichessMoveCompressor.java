/*
 * Move compressor for antichess that keeps the board dimension it needs to index cells.
 */
package app.antichess;

import com.rensalix.serializable.tile.Dimension;

import app.move.AbstractMoveCompressor;

/**
 * Packs antichess moves by their cells' indexes on a board of this dimension.
 */
public class AntichessMoveCompressor extends AbstractMoveCompressor {

  public final Dimension dimension;

  public AntichessMoveCompressor(Dimension dimension) {
    this.dimension = dimension;
  }

}
