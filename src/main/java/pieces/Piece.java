/*
 * Marks piece kinds; its getId redeclares the one from Identifiable.
 */
package pieces;


/**
 * A kind of piece (for Antichess, AntichessPieceType); its id is stable and small.
 */
public interface Piece extends Identifiable {

  int getId();
}
