package layouts;

/**
 * Maps cells to points in an area (a {@link Layout}).
 */
public interface Projection {
}
