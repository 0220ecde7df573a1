/*
 * Declares a factory that makes a compressor for each board dimension, and the pair a compressor's
 * output is held in.
 */
package app.move;

import com.rensalix.serializable.tile.DimensionType;

import java.util.List;

/**
 * Packs a game's moves for saving, on a board of one dimension.
 */
public interface MoveCompressor {

  /** Makes the compressor for a board's dimension. */
  interface Factory {
    /**
     * Makes a compressor for one board dimension.
     */
    MoveCompressor create(DimensionType<?> dimension);
  }

  /** The moves kept as they are, and the packed rest as text (empty when there is none). */
  final class MoveHusk<MOVE> {
    /**
     * The moves kept as they are; the rest are in encoded.
     */
    public final List<MOVE> moves;
    public final String encoded;

    public MoveHusk(List<MOVE> moves, String encoded) {
      this.moves = moves;
      this.encoded = encoded;
    }
  }

}
