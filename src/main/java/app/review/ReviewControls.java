package app.review;

/** The review screen's controls, as its factory provides them. */
public final class ReviewControls {
}
