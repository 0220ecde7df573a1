/*
 * Generic over the piece type, so each game supplies its own namer.
 */
package app.image;

/**
 * Names the image file of a piece type, in the piece set chosen by setBasePath.
 */
public interface ImageNamer<T> {

    void setBasePath(String basePath);

    String nameOf(T type);
}
