/*
 * Groups a fixed on/off switch that implements chess.promo.Toggle; the private constructor keeps
 * the outer class from being created.
 */
package app.settings;

/** Fixed switches bound in the graph (ToggleFactory binds the menus' chess.promo.Toggle to one). */
public final class Toggles {
  private Toggles() {
  }

  /** A switch that stays as it was made. */
  public static final class Toggle implements chess.promo.Toggle {
    /**
     * Final, so isEnabled always returns the value given at construction.
     */
    public final boolean enabled;

    public Toggle(boolean enabled) {
      this.enabled = enabled;
    }

    @Override
    public boolean isEnabled() {
      return enabled;
    }
  }
}
