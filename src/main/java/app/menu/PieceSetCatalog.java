/*
 * Pairs a list of piece-set entries with a catalog name. Each entry holds a suffix, a rating and a
 * label, and exposes the first two through PieceSetItem.
 */
package app.menu;

import java.util.List;

public class PieceSetCatalog {
   public final List<PieceSetCatalog.PieceSetEntry> pieceSets;
   public final String name;

   public PieceSetCatalog(List<PieceSetCatalog.PieceSetEntry> pieceSets, String name) {
      this.pieceSets = pieceSets;
      this.name = name;
   }

   /**
    * Its label is the image file name that PieceSetDefaults builds from the suffix.
    */
   public static class PieceSetEntry implements PieceSetItem {
      public final String suffix;
      public final int rating;
      public final String label;

      public PieceSetEntry(String suffix, int rating, String label) {
         this.suffix = suffix;
         this.rating = rating;
         this.label = label;
      }

      @Override
      public String getSuffix() {
         return this.suffix;
      }

      @Override
      public int getRating() {
         return this.rating;
      }
   }
}
