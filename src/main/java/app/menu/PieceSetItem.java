/*
 * Exposes the suffix and rating that chooser screens read from each piece set.
 */
package app.menu;

public interface PieceSetItem {
   String getSuffix();

   int getRating();
}
