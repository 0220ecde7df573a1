/*
 * Holds one mutable palette of panel colours; current returns whichever palette is set at the
 * time.
 */
package app.board;

/**
 * The colours in use for the player panels: light text and a red warning on a dark panel.
 */
public class ThemeProvider {

  /** Colours as RGBA8888 values. */
  public static final class Palette {
    public final int text;
    public final int warning;
    public final int background;

    public Palette(int text, int warning, int background) {
      this.text = text;
      this.warning = warning;
      this.background = background;
    }

    public int text() {
      return text;
    }

    public int warning() {
      return warning;
    }

    public int background() {
      return background;
    }
  }

  /**
   * In RGBA8888 the last byte is alpha, so text and warning are opaque, and the background's alpha
   * of 0xcc is 204 out of 255, about 80% opaque.
   */
  public Palette palette = new Palette(0xf0f0f0ff, 0xff5050ff, 0x303030cc);

  public Palette current() {
    return palette;
  }
}
