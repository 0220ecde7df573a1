/*
 * Builds the built-in piece-set list once as an immutable Guava list. Each entry's label is the
 * white-king image name for its suffix.
 */
package app.menu;

import app.util.TextFormat;
import com.google.common.collect.ImmutableList;

import java.util.List;

public class PieceSetDefaults {
   /**
    * Ratings never decrease along the list and run from 0 to 50. ImmutableList.of takes twelve
    * elements directly plus a varargs array holding the last five.
    */
   public static final List<PieceSetCatalog.PieceSetEntry> defaultPieceSets = ImmutableList.of(pieceSetOf("", 0), pieceSetOf("3", 0), pieceSetOf("_kosal", 0), pieceSetOf("_tatiana", 0), pieceSetOf("_maestro", 0), pieceSetOf("_santa", 10), pieceSetOf("_chessnut", 20), pieceSetOf("_chess7", 20), pieceSetOf("_dubrovny", 30), pieceSetOf("_fantasy", 30), pieceSetOf("_anarcandy", 30), pieceSetOf("_cardinal", 30), new PieceSetCatalog.PieceSetEntry[]{pieceSetOf("_spatial", 40), pieceSetOf("_staunty", 40), pieceSetOf("2", 40), pieceSetOf("_sittuyin", 40), pieceSetOf("3D", 50)});

   public static PieceSetCatalog.PieceSetEntry pieceSetOf(String suffix, int rating) {
      // Example: suffix "_santa" gives the label WhiteKing_santa.png.
      String label = TextFormat.concat("WhiteKing", suffix, ".png");
      return new PieceSetCatalog.PieceSetEntry(suffix, rating, label);
   }
}
