package groups;

/**
 * The cells the status layer over the board marks; the layer's dependencies hold it.
 */
public interface CellGroup<C> {
}
