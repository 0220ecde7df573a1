package app.menu;

/** The piece themes, as the review screen's factory provides them. */
public final class PieceThemes {
}
