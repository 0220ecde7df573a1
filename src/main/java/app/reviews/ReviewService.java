/*
 * Holds the review client passed in at construction, unchanged.
 */
package app.reviews;

/**
 * The in-app review request, over the store's review.
 */
public class ReviewService {
  public final ReviewClient client;

  public ReviewService(ReviewClient client) {
    this.client = client;
  }
}
