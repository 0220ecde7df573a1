package app.theme;

/** The theme binding that ScopedProvider index 0 passes through. */
public final class Theme {
}
