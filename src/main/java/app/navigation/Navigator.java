/*
 * Answers the launcher's two yes-or-no questions about the device and edition.
 */
package app.navigation;

/**
 * What the launcher asks of the device and edition: whether ads are shown, and whether this is a
 * TV.
 */
public interface Navigator {
  boolean isShown();

  boolean isTv();
}
