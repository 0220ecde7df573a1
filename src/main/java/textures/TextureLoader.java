package textures;

import com.rensalix.serializable.tile.Cell;

/**
 * Turns a cell into the cell where its piece is shown; the same job as data.DataSource.
 */
public interface TextureLoader {

  Cell resolve(Cell cell);

}
