package app.move;

/**
 * Base of the move compressors.
 */
public abstract class AbstractMoveCompressor implements MoveCompressor {
}
