package app.theme;

/** The colour scheme binding that ScopedProvider passes through (any index but 0). */
public final class ColorScheme {
}
