/*
 * Holds the shared accent colour, used by the default Theme and the checked button style.
 */
package theme;

/**
 * Fixed colours shared by the themes, as RGBA8888 ints.
 */
public final class Palette {
  public static final int accent = 0xf0a030ff;

  private Palette() {
  }
}
