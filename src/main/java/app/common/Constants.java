/*
 * Has exactly one value, DEFAULT, so it can serve as a fixed marker.
 */
package app.common;

/**
 * The application module's default constants (AssetManagerProvider's second binding).
 */
public enum Constants {
    DEFAULT
}
