/*
 * Wraps one fixed boolean that GameScreen reads to decide on its toggle button and status text.
 */
package app.menu;

public final class FlagHolder {
   public final boolean enabled;

   public FlagHolder(boolean enabled) {
      this.enabled = enabled;
   }
}
