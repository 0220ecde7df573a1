/*
 * Hash table of search results, laid out as parallel arrays in buckets of five slots, with a
 * 16-bit key check per slot. probe maps a key to its bucket and returns either a matching or empty
 * slot (found set only for a used slot) or a replacement slot. store then writes that index under
 * depth-preferred rules, and read unpacks a slot into EntryData. The stored depth is kept biased
 * by 7, so a depth byte of 0 marks an empty slot.
 */
package app.game;

public class TranspositionTable {
  public final short[] ages;
  
  public final int[] scores;
  
  public final short[] extras;
  
  public final short[] keys;
  
  public final int bucketCount;
  
  public final byte[] flags;
  
  public final byte[] depths;
  
  public TranspositionTable(int sizeMb) {
    // Example: sizeMb 16 gives 16·1048576/64 = 262144 buckets and 1310720 slots per array. The int
    // product overflows once sizeMb reaches 2048.
    this.bucketCount = sizeMb * 1024 * 1024 / 64;
    int length = this.bucketCount * 5;
    this.keys = new short[length];
    this.depths = new byte[length];
    this.flags = new byte[length];
    this.scores = new int[length];
    this.ages = new short[length];
    this.extras = new short[length];
  }
  
  public EntryData read(int index) {
    EntryData entryData = new EntryData();
    // Bits 0 and 1 of the flag byte hold the bound, and bit 2 holds the exact flag.
    entryData.bound = this.flags[index] & 0x3;
    // Undoes the +7 bias applied in store.
    entryData.depth = this.depths[index] - 7;
    entryData.extra = this.extras[index];
    entryData.age = this.ages[index];
    entryData.score = this.scores[index];
    entryData.exact = Utils.isNonZero(this.flags[index] & 0x4);
    entryData.index = index;
    return entryData;
  }
  
  public void store(int index, long key, int age, boolean exact, int bound, int depth, int score, int extra) {
    short keyBits = (short)(0xFFFFL & key);
    // A zero score is still written when the slot belonged to another key, so an old key's score
    // never stays with a new key.
    if (Utils.isNonZero(score) || keyBits != this.keys[index])
      this.scores[index] = score; 
    // Replaces the entry when bound is 3, the key differs, or the new depth exceeds the stored
    // depth minus 4. Example: stored depth 10 (byte 17) accepts depth 7 (7 + 7 = 14 > 13), but not
    // depth 6.
    if (bound == 3 || keyBits != this.keys[index] || depth + 7 > this.depths[index] - 4) {
      this.keys[index] = keyBits;
      this.depths[index] = (byte)(depth + 7);
      // Writes only bits 0 to 2, the same layout that read unpacks.
      this.flags[index] = (byte)((byte)(exact ? 1 : 0) << 2 | bound | 0x0);
      this.ages[index] = (short)age;
      this.extras[index] = (short)extra;
    } 
  }
  
  /**
   * An endgame's scale factor for the side it favours (255: no verdict). No endgame registers
   * one, so the material entries' slots stay empty.
   */
  public abstract static class ScaleFunction {
    public abstract int scale(AttackTables tables, PositionEvaluator table, GenerationState.SearchInfo info, GenerationState state);
  }

  /**
   * found is false both for an empty slot and for a replacement pick, and in those cases index is
   * the slot to overwrite.
   */
  public static class ProbeResult {
    public final boolean found;
    
    public final int index;
    
    public ProbeResult(boolean found, int index) {
      this.found = found;
      this.index = index;
    }
  }
  
  /**
   * A copy of one slot taken by read; changing it does not change the table.
   */
  public static final class EntryData {
    public int depth;
    
    public int bound;
    
    public int score;
    
    public boolean exact;
    
    public short age;
    
    public short extra;
    
    public int index;
    
    public int getBound() {
      return this.bound;
    }
    
    public int getDepth() {
      return this.depth;
    }
    
    public int getExtra() {
      return this.extra;
    }
    
    public boolean isExact() {
      return this.exact;
    }
    
    public int getScore() {
      return this.score;
    }
    
    public int getAge() {
      return this.age;
    }
  }
  
  public ProbeResult probe(long key) {
    // First slot of the bucket: high 64 bits of the unsigned product key * bucketCount.
    long size = this.bucketCount;
    long keyLow = key << 32L >>> 32L;
    long keyHigh = key >>> 32L;
    long sizeLow = size << 32L >>> 32L;
    long sizeHigh = size >>> 32L;
    long middle = sizeLow * keyHigh + (keyLow * sizeLow >>> 32L);
    // The bucket lies in [0, bucketCount); its first slot is 5 times that.
    int start = 5 * (int)(keyHigh * sizeHigh + (middle >>> 32L) + (keyLow * sizeHigh + (middle << 32L >>> 32L) >>> 32L));
    // Only the low 16 bits are stored, so different keys can share a slot when they agree in those
    // bits.
    short keyBits = (short)(0xFFFFL & key);
    for (int offset = 0; offset < 5; offset++) {
      int slot = start + offset;
      // The first slot that matches or is empty ends the scan, so a key is found only if no empty
      // slot comes before it in the bucket.
      if (this.keys[slot] == keyBits || this.depths[slot] == 0) {
        byte[] flagArray = this.flags;
        // Clears bits 3 to 7 of the flag byte and keeps bound and exact.
        flagArray[slot] = (byte)(flagArray[slot] & 0x7 | 0x0);
        return new ProbeResult(this.depths[slot] != 0, slot);
      } 
    } 
    int replace = start;
    for (int offset = 1; offset < 5; offset++) {
      int slot = start + offset;
      // Picks the slot with the lowest depth minus ((263 - flags) & 0xF8). Flags 0 to 7 give 256
      // to 263, which mask to 0, so the plain depth decides. A strict > keeps the earlier slot on
      // ties.
      if (this.depths[replace] - ((263 - this.flags[replace]) & 0xF8) > this.depths[slot] - ((263 - this.flags[slot]) & 0xF8))
        replace = slot; 
    } 
    return new ProbeResult(false, replace);
  }
}
