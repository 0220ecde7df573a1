/*
 * Stores a 3D grid of Bitboards as parallel long arrays, `values` for high halves and `counts` for
 * low halves. An inner Cursor fixes one cell and either ORs bits into it or overwrites it with a
 * plain count.
 */
package app.game;

public class BitboardGrid3D {
  public final long[][][] values;
  
  public final long[][][] counts;
  
  public Bitboard getAt(int i, int j, int k) {
    return new Bitboard(this.values[i][j][k], this.counts[i][j][k]);
  }
  
  /**
   * Bound to the enclosing grid instance, so a cursor always writes the grid it was created from.
   */
  public class Cursor {
    public final BitboardGrid3D grid;
    
    public final int i;
    
    public final int k;
    
    public final int j;
    
    public void merge(Bitboard bitboard) {
      // Read, OR, write back, because getAt returns a copy.
      this.grid.setAt(this.i, this.j, this.k, this.grid.getAt(this.i, this.j, this.k).or(bitboard));
    }
    
    public void fill(int count) {
      // Sets high to 0 and low to count (sign-extended from int), replacing the cell's bits.
      this.grid.values[this.i][this.j][this.k] = 0L;
      this.grid.counts[this.i][this.j][this.k] = count;
    }
    
    public Cursor(int i, int j, int k) {
      this.grid = BitboardGrid3D.this;
      this.i = i;
      this.j = j;
      this.k = k;
    }
  }
  
  public void setAt(int i, int j, int k, Bitboard bitboard) {
    this.values[i][j][k] = bitboard.high;
    this.counts[i][j][k] = bitboard.low;
  }
  
  public BitboardGrid3D(int sizeI, int sizeJ, int sizeK) {
    this.values = new long[sizeI][sizeJ][sizeK];
    this.counts = new long[sizeI][sizeJ][sizeK];
  }
}
