/*
 * Declares one boolean check for whether something is enabled.
 */
package chess.promo;

public interface Toggle {
   boolean isEnabled();
}
