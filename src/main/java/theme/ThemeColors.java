/*
 * Holds one unchanging set of five Shades and an accent colour, each read through the accessor of
 * the same role. A Shade pairs the colour a widget is tinted with the text colours for its normal
 * and checked states. Every value is a packed int with red in the top byte and alpha in the
 * lowest.
 */
package theme;

/**
 * The colours of one theme, as RGBA8888 ints: text on buttons by state, labels, and the accent.
 */
public final class ThemeColors {

  /** A widget colour (what a button is tinted) with its text colours, normal and checked. */
  public static final class Shade {
    public final int color;
    public final int normal;
    public final int checked;

    /**
     * Values are stored as given, without checks.
     */
    public Shade(final int color, final int normal, final int checked) {
      this.color = color;
      this.normal = normal;
      this.checked = checked;
    }

    /**
     * normalColor and checkedColor return the normal and checked fields, the same values that can
     * be read directly.
     */
    public int normalColor() {
      return normal;
    }

    public int checkedColor() {
      return checked;
    }
  }

  private final Shade normal;
  private final Shade highlight;
  private final Shade disabled;
  private final Shade checked;
  private final Shade label;
  private final int accent;

  /**
   * Arguments are stored as passed, with no null check, so any accessor can return null.
   */
  public ThemeColors(final Shade normal, final Shade highlight, final Shade disabled,
      final Shade checked, final Shade label, final int accent) {
    this.normal = normal;
    this.highlight = highlight;
    this.disabled = disabled;
    this.checked = checked;
    this.label = label;
    this.accent = accent;
  }

  public Shade normal() {
    return normal;
  }

  public Shade highlight() {
    return highlight;
  }

  public Shade disabled() {
    return disabled;
  }

  public Shade checked() {
    return checked;
  }

  public Shade label() {
    return label;
  }

  public int accent() {
    return accent;
  }
}
