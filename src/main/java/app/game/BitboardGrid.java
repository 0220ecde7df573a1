/*
 * Stores a 2D grid of Bitboards as two parallel long arrays: `values` holds each high half and
 * `counts` each low half. getAt builds a new Bitboard from a cell, so a change to it is kept only
 * after setAt writes it back.
 */
package app.game;

public class BitboardGrid {
  public final long[][] values;
  
  public final long[][] counts;
  
  public Bitboard getAt(int row, int column) {
    return new Bitboard(this.values[row][column], this.counts[row][column]);
  }
  
  public void setAt(int row, int column, Bitboard bitboard) {
    this.values[row][column] = bitboard.high;
    this.counts[row][column] = bitboard.low;
  }
  
  public BitboardGrid(int rows, int columns) {
    this.values = new long[rows][columns];
    this.counts = new long[rows][columns];
  }
}
