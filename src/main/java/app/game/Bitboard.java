/*
 * A two-long, 128-bit bit set, with `high` holding bits 64 to 127 and `low` holding bits 0 to 63,
 * plus the logic and arithmetic on it. Most operations return a new Bitboard. The methods ending
 * in Assign, and clear, change this instance in place. Directional shifts clear an edge file
 * through AttackTables masks before moving bits, and subtract, multiply and negate carry or borrow
 * between the two halves.
 */
package app.game;

import java.util.Objects;

public class Bitboard {
  public long high;
  
  public long low;
  
  public int popCount() {
    return Long.bitCount(this.high) + Long.bitCount(this.low);
  }
  
  /**
   * Left shifts move bits up by one step in the given direction, right shifts move them down. For
   * ±1, ±11 and ±13 the board is first masked with the complement of fileMask(11) or FILE_PATTERN,
   * so bits on that file are dropped rather than moved. Any other direction returns
   * AttackTables.emptyBitboard().
   */
  public Bitboard shiftByDirection(AttackTables tables, int direction) {
    return (direction == 12) ? shiftLeft(12) : ((direction == -12) ? shiftRight(12) : ((direction == 24) ? shiftLeft(24) : ((direction == -24) ? shiftRight(24) : ((direction == 1) ? and(AttackTables.fileMask(11).not()).shiftLeft(1) : ((direction == -1) ? and(AttackTables.FILE_PATTERN.not()).shiftRight(1) : ((direction == 13) ? and(AttackTables.fileMask(11).not()).shiftLeft(13) : ((direction == 11) ? and(AttackTables.FILE_PATTERN.not()).shiftLeft(11) : ((direction == -11) ? and(AttackTables.fileMask(11).not()).shiftRight(11) : ((direction == -13) ? and(AttackTables.FILE_PATTERN.not()).shiftRight(13) : AttackTables.emptyBitboard())))))))));
  }
  
  public Bitboard subtract(Bitboard other) {
    long highPart = this.high;
    // The borrow out of the low half is found by an unsigned compare: adding Long.MIN_VALUE flips
    // the sign bits, so a signed compare orders them as unsigned. Example: low 0 minus low 1 gives
    // low -1 (all ones), and 1 is taken off high.
    return new Bitboard(highPart - other.high - ((Long.compare(this.low + Long.MIN_VALUE, other.low + Long.MIN_VALUE) < 0) ? 1 : 0), this.low - other.low);
  }
  
  /**
   * Returns the product modulo 2^128. The low halves are multiplied in full as 32-bit pieces, with
   * carries kept through middle and cross. Each high × low cross term adds only to the high half,
   * and high × high falls away.
   */
  public Bitboard multiply(Bitboard other) {
    long thisLow = this.low;
    long thisLowBottom = thisLow & 0xFFFFFFFFL;
    long thisLowTop = thisLow >>> 32L;
    long otherLow = other.low;
    long otherLowBottom = otherLow & 0xFFFFFFFFL;
    long otherLowTop = otherLow >>> 32L;
    long product = otherLowBottom * thisLowBottom;
    long middle = thisLowTop * otherLowBottom + (product >>> 32L);
    long cross = thisLowBottom * otherLowTop + (middle & 0xFFFFFFFFL);
    long highCross = this.high * otherLow;
    return new Bitboard(thisLowTop * otherLowTop + (thisLow * other.high + highCross) + (middle >>> 32L) + (cross >>> 32L), (cross << 32L) + (product & 0xFFFFFFFFL));
  }
  
  public Bitboard(Bitboard bitboard) {
    this.high = bitboard.high;
    this.low = bitboard.low;
  }
  
  public Bitboard shiftLeft(int shift) {
    // The shift == 0 case is separate because Java takes long shift counts mod 64, so low >>> 64
    // would be low itself and would be ORed into high. From 64 up, only low, shifted by shift -
    // 64, reaches high.
    return new Bitboard((shift >= 64) ? (this.low << shift - 64) : ((shift == 0) ? this.high : (this.high << shift | this.low >>> 64 - shift)), (shift >= 64) ? 0L : (this.low << shift));
  }
  
  public boolean isNonZero() {
    return ((this.high != 0L || this.low != 0L));
  }
  
  public Bitboard xor(Bitboard other) {
    return new Bitboard(this.high ^ other.high, this.low ^ other.low);
  }
  
  public Bitboard andAssign(Bitboard other) {
    this.high &= other.high;
    this.low &= other.low;
    return this;
  }
  
  public Bitboard shiftRight(int shift) {
    // Mirrors shiftLeft. shift == 0 avoids high << 64, which Java treats as high << 0, and from 64
    // up only high, shifted by shift - 64, reaches low.
    return new Bitboard((shift >= 64) ? 0L : (this.high >>> shift), (shift >= 64) ? (this.high >>> shift - 64) : ((shift == 0) ? this.low : (this.low >>> shift | this.high << 64 - shift)));
  }
  
  public Bitboard(long high, long low) {
    this.high = high;
    this.low = low;
  }
  
  public Bitboard xorAssign(Bitboard other) {
    this.high ^= other.high;
    this.low ^= other.low;
    return this;
  }
  
  public Bitboard and(Bitboard other) {
    return new Bitboard(this.high & other.high, this.low & other.low);
  }
  
  public void clear() {
    this.high = 0L;
    this.low = 0L;
  }
  
  // Keeps only the lowest set bit (x & -x over 128 bits).
  public static Bitboard negate(Bitboard bitboard) {
    long lowPart = bitboard.low;
    return bitboard.and(new Bitboard(-bitboard.high - ((lowPart != 0L) ? 1 : 0), -lowPart));
  }
  
  @Override
  public boolean equals(Object object) {
    if (this == object)
      return true; 
    if (object == null || Bitboard.class != object.getClass())
      return false; 
    Bitboard other = (Bitboard) object;
    return this.high == other.high && this.low == other.low;
  }
  
  public Bitboard orAssign(Bitboard other) {
    this.high |= other.high;
    this.low |= other.low;
    return this;
  }
  
  @Override
  public int hashCode() {
    return Objects.hash(this.high, this.low);
  }
  
  @Override
  public String toString() {
    return app.util.StringBuilderHelpers.start("Bitboard{b0=").append(this.high).append(", b1=").append(this.low).append('}').toString();
  }
  
  /**
   * high keeps its default 0, so only bits 0 to 63 can be set.
   */
  public Bitboard(long low) {
    this.low = low;
  }
  
  public Bitboard or(Bitboard other) {
    return new Bitboard(this.high | other.high, this.low | other.low);
  }
  
  public Bitboard not() {
    // XOR with all ones flips every one of the 128 bits.
    return new Bitboard(this.high ^ 0xFFFFFFFFFFFFFFFFL, this.low ^ 0xFFFFFFFFFFFFFFFFL);
  }
}
