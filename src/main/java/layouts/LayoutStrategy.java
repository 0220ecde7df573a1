package layouts;

/**
 * A placement of cells in an area (a {@link Layout}).
 */
public interface LayoutStrategy {
}
