package app.reviews;

/**
 * The store's in-app review.
 */
public interface ReviewClient {
}
