/*
 * Bundles the settings for the area around the board as final values: on or off, spinner or
 * colour, padding, size, and a colour name.
 */
package config;

/**
 * The area drawn around the board: a spinner or a colour, reaching the padding past each edge.
 */
public final class OverlaySpec {

  public final boolean enabled;
  public final boolean spinner;
  public final int padding;
  public final int size;
  public final String colorName;

  public OverlaySpec(boolean enabled, boolean spinner, int padding, int size, String colorName) {
    this.enabled = enabled;
    this.spinner = spinner;
    this.padding = padding;
    this.size = size;
    this.colorName = colorName;
  }

}
