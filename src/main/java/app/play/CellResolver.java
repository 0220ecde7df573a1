package app.play;

/**
 * Resolves the cells a scene is given; held by the scene.
 */
public interface CellResolver<C> {
}
