/*
 * Alignment choices that make LayoutOffset shift a position by none, half or all of a length.
 */
package app.layout;

public enum Alignment {
    LEADING,
    MID,
    TRAILING
}
