package app.menu;

/** The board themes, as the review screen's factory provides them. */
public final class BoardThemes {
}
