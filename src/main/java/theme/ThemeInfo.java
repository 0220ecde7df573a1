/*
 * Unchanging holder of the path to an entry's preview picture.
 */
package theme;

/**
 * A chooser's look: the picture its entry shows.
 */
public final class ThemeInfo {
  public final String thumbnailPath;

  public ThemeInfo(String thumbnailPath) {
    this.thumbnailPath = thumbnailPath;
  }
}
