/*
 * Holds one static switch that any code may read or set; it starts false.
 */
package controls;

/**
 * Global widget switches: enabled is the compact mode that WidgetFactory may turn on.
 */
public final class WidgetFlags {
  public static boolean enabled;

  private WidgetFlags() {
  }
}
