/*
 * Keeps the options given at construction so subclasses can reach onClose; the base class only
 * stores them.
 */
package app.menu;

/**
 * A screen shown as a dialog; closing it runs its options' onClose, when there is one.
 */
public abstract class DialogScreen extends BaseScreen {
  /** What a dialog does besides closing. */
  public static final class Options {
    /**
     * Fixed once built, so a dialog's close behaviour cannot be swapped later.
     */
    public final Runnable onClose;

    public Options(Runnable onClose) {
      this.onClose = onClose;
    }
  }

  public final Options options;

  public DialogScreen(Options options) {
    this.options = options;
  }
}
