/*
 * Declares variant settings as public fields with defaults set at construction; the class adds no
 * methods. promotedTypes starts null until a subclass sets it, and the three Bitboard fields start
 * from AttackTables.emptyBitboard(). rankLimit is a one-slot array, so any holder of the array can
 * change its value in place.
 */
package app.game;

import variants.Variant;

/**
 * The variant's settings that the evaluation (Evaluator, Scoring) reads. Position extends this
 * and points promotedTypes at its typeSlot; the rest are chess's values.
 */
public class Rules extends Variant {
  // Position's typeSlot.
  public int[] promotedTypes;
  // [0]: the stalemate value.
  public int[] rankLimit = new int[1];
  // Captured pieces go to the hand and are dropped (none of the variants here).
  public boolean extended;
  public boolean mobilityFlag;
  public boolean spaceRule = true;
  public boolean fastPath = true;
  public boolean doubleStep = true;
  public boolean disablePassers;
  public boolean heavyPenalties;
  // The relative rank where pawns promote.
  public int edgeRank = 7;
  // A type that may not stand twice on a file (none: 0).
  public int passSquare;
  public int specialPieceType = 63;
  public Bitboard specialSquares = AttackTables.emptyBitboard();
  public int castlingRookType = 4;
  public int shortCastleFile = 6;
  public int longCastleFile = 2;
  public Bitboard whiteFlagRegion = AttackTables.emptyBitboard();
  public Bitboard blackFlagRegion = AttackTables.emptyBitboard();
}
