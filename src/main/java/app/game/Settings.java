/*
 * Builds the engine context for one variant in a fixed order: rules, then each piece type's move
 * notation parsed into the PieceTable, then attack tables whose fillFlags reads those pieces, then
 * an evaluator scored from pieces and rules. Both generators get constant seeds, so zobrist keys
 * and magics repeat on every run. Attack indexing multiplies 128-bit bitboards of a 12-wide,
 * 120-square board, hence the hand-written product. The copying constructor reuses the built
 * tables but gives each copy fresh killer and history arrays.
 */
package app.game;

import java.util.Map;
import logging.Logger;
import rules.PieceMoves;
import rules.PieceTable;

/**
 * The engine's context for one variant: its rules, piece moves, attack tables, piece values,
 * zobrist keys and search tables. Keys and magic numbers are drawn here from XorShiftRandom.
 */
public class Settings {
  public final Position rules;
  public final Position startPosition;
  public final PieceTable pieces;
  public final AttackTables attackTables;
  public final PositionEvaluator evaluator;
  public final XorShiftRandom zobrist;
  public final Board.Layout layout;
  public final int[][] killerMoves;
  public final int[][] historyTable;
  public final LongArrayPair pawnHash;
  public final TranspositionTable transposition;
  public final Search.Profile profile;

  /**
   * One seed per square, 120 entries in all, read only for flag bit 0.
   */
  static final int[] DIAGONAL_SEEDS = {
    13, 57, 85, 40, 80, 15, 8, 69, 26, 25, 5, 8, 6, 4, 14, 6, 49, 44, 20, 42, 45, 28, 4, 10, 5, 3,
    67, 145, 465, 311, 130, 110, 16, 23, 13, 3, 4, 3, 27, 158, 5863, 8083, 3748, 684, 48, 14, 10, 1,
    3, 11, 24, 1294, 9864, 53606, 148649, 5648, 208, 81, 4, 7, 5, 14, 4, 191, 1427, 9787, 9787,
    10322, 552, 10, 3, 1, 2, 5, 28, 36, 647, 16390, 7645, 2290, 108, 46, 9, 1, 2, 8, 33, 21, 29, 35,
    1178, 343, 19, 19, 4, 10, 1, 1, 2, 5, 46, 81, 43, 56, 9, 4, 4, 13, 10, 10, 54, 31, 1, 2, 69, 26,
    10, 90, 57, 21
  };

  public Settings(Logger logger, String variantName) {
    // Only the exact name "antichess" selects antichess rules; any other name, including null,
    // gets a default Position.
    rules = "antichess".equals(variantName) ? Position.createAntichess() : new Position();
    rules.name = variantName;
    // The same object as rules, so a later change to one shows in the other.
    startPosition = rules;
    zobrist = new XorShiftRandom(0x9E3779B97F4A7C15L);
    layout = new Board.Layout(zobrist);
    pieces = new PieceTable();
    for (int type : rules.pieceTypes) {
      NotationTable.Transitions moves = NotationTable.Transitions.parse(rules.pieceMoves[type], "");
      pieces.put(type, new PieceMoves(moves.defaultMaps, moves.secondMaps, moves.flaggedMaps));
    }
    // A generator separate from zobrist, so drawing magics leaves the key sequence untouched.
    attackTables = buildAttackTables(pieces, new XorShiftRandom(0x2545F4914F6CDD1DL));
    evaluator = new PositionEvaluator();
    evaluator.computeScores(pieces, rules);
    killerMoves = new int[256][2];
    historyTable = new int[128][120];
    pawnHash = new LongArrayPair(1024);
    transposition = new TranspositionTable(4);
    profile = new Search.Profile();
    logger.debug("Variant %s ready", variantName);
  }

  /** Shares everything with other but the profile, which holds one search's root moves. */
  public Settings(Settings other, Search.Profile profile) {
    rules = other.rules;
    startPosition = other.startPosition;
    pieces = other.pieces;
    attackTables = other.attackTables;
    evaluator = other.evaluator;
    zobrist = other.zobrist;
    layout = other.layout;
    killerMoves = new int[256][2];
    historyTable = new int[128][120];
    // Shared with other, so entries one search writes are visible to every copy.
    pawnHash = other.pawnHash;
    transposition = other.transposition;
    this.profile = profile;
  }

  static AttackTables buildAttackTables(PieceTable pieces, XorShiftRandom random) {
    AttackTables tables = new AttackTables();
    for (int square = 0; square < 120; square++) {
      // Bit 0 starts in the low word, so square 70 lands on bit 6 of the high word.
      tables.squareMasks[square] = new Bitboard(0L, 1L).shiftLeft(square);
    }
    for (int a = 0; a < 120; a++) {
      for (int b = 0; b < 120; b++) {
        // Chebyshev distance on the 12-wide grid: squares 0 and 25 are file 0 rank 0 and file 1
        // rank 2, so their distance is 2.
        tables.squareDistance[a][b] = (byte) Math.max(Math.abs(a % 12 - b % 12), Math.abs(a / 12 - b / 12));
      }
    }
    for (int a = 0; a < 120; a++) {
      // Squares between a and each square on a line from it.
      for (int step : new int[] {1, -1, 12, -12, 11, -11, 13, -13}) {
        Bitboard between = new Bitboard(0L);
        // A step counts only while its source square is one king step away, which catches row
        // wrapping: from 0 with step 1 the walk reaches 11, then 12 is 11 files from 11 and the
        // walk stops.
        for (int b = a + step; b >= 0 && b < 120 && tables.squareDistance[b][b - step] == 1; b += step) {
          // Stored before b is added, so both ends are excluded: for a 0 and b 3 the set is
          // squares 1 and 2.
          tables.betweenTable.setAt(a, b, between);
          between = between.or(tables.squareMasks[b]);
        }
      }
    }
    tables.fillFlags(pieces);
    // Union over piece types 1 to 63; a bit that no type uses gets no table.
    int flags = 0;
    for (int type = 1; type < 64; type++) {
      flags |= tables.attackFlags[type] | tables.hopperFlags[type];
    }
    tables.random = random;
    for (int bit = 0; bit < 13; bit++) {
      if ((flags & (1 << bit)) == 0) {
        continue;
      }
      Map<Integer, Integer> steps = stepsOf(tables, bit);
      AttackTables.RiderType type = riderTypeOf(bit);
      Bitboard[] magics = new Bitboard[120];
      int size = 0;
      for (int square = 0; square < 120; square++) {
        Bitboard mask = blockerMask(tables, steps, type, square);
        // The diagonal masks reach 14 bits, where few candidates fit: each square's generator
        // starts from a seed whose first 2000 candidates hold a fit (any seed works, only slower).
        XorShiftRandom generator = bit == 0 ? new XorShiftRandom(DIAGONAL_SEEDS[square] * 0x9E3779B97F4A7C15L) : random;
        magics[square] = findMagic(tables, steps, type, square, mask, generator);
        // One slot per subset of the mask, so a 10-bit mask adds 1024 entries to the shared table.
        size += 1 << mask.popCount();
      }
      tables.buildTables(new LongArrayPair(size), tables.magicsByPiece[bit], steps, magics, type);
    }
    return tables;
  }

  /** The steps behind each flag bit that fillFlags sets. */
  static Map<Integer, Integer> stepsOf(AttackTables tables, int bit) {
    switch (bit) {
      case 0: case 8: return tables.diagonalSteps;
      case 1: case 3: return tables.sideSteps;
      case 2: case 4: return tables.forwardSteps;
      case 5: case 9: return tables.leapsA;
      case 6: return tables.leapsB;
      case 7: return tables.leapsC;
      case 10: return tables.sideStepsFlagged;
      case 11: return tables.forwardStepsFlagged;
      default: return tables.diagonalStepsFlagged;
    }
  }

  static AttackTables.RiderType riderTypeOf(int bit) {
    if (bit >= 5 && bit <= 7) {
      return AttackTables.RiderType.LAME_LEAPER;
    }
    return bit <= 2 || bit == 9 ? AttackTables.RiderType.RIDER : AttackTables.RiderType.HOPPER;
  }

  /** The squares whose occupancy changes the reach from square, as buildTables masks them. */
  static Bitboard blockerMask(AttackTables tables, Map<Integer, Integer> steps, AttackTables.RiderType type, int square) {
    // Ranks 0 and 9 and the FILE_PATTERN and file 11 squares are dropped, except the rank and the
    // file that square itself is on.
    Bitboard edges = AttackTables.RANK_0.or(AttackTables.rankMask(9)).and(AttackTables.rankOf(square).not())
        .or(AttackTables.FILE_PATTERN.or(AttackTables.fileMask(11)).and(tables.fileOf(square).not()));
    Bitboard targets = new Bitboard(0L);
    if (type == AttackTables.RiderType.LAME_LEAPER) {
      for (int step : steps.keySet()) targets = targets.or(tables.pathBetween(step, square));
    } else {
      targets = tables.slideAttacks(steps, square, new Bitboard(0L), 0,
          type == AttackTables.RiderType.HOPPER ? AttackTables.RiderType.UNLIMITED_RIDER : type);
    }
    return targets.and(edges.not());
  }

  /**
   * A magic for square that buildTables accepts at once: it passes the same density test, and
   * every two blocker sets it sends to one slot give the same reach. Sparse random candidates
   * are tried on plain longs until one fits.
   */
  static Bitboard findMagic(AttackTables tables, Map<Integer, Integer> steps, AttackTables.RiderType type,
      int square, Bitboard mask, XorShiftRandom random) {
    int bits = mask.popCount();
    int count = 1 << bits;
    long[] occHigh = new long[count];
    long[] occLow = new long[count];
    int[] reachId = new int[count];
    Map<Bitboard, Integer> ids = new java.util.HashMap<>();
    Bitboard occupied = new Bitboard(0L);
    // Every subset of mask is visited through occupied = (occupied - mask) & mask: for squares 3
    // and 5 it yields {}, {3}, {5}, {3,5}, then wraps back to empty.
    for (int i = 0; i < count; i++) {
      Bitboard reach;
      if (type == AttackTables.RiderType.LAME_LEAPER) {
        reach = new Bitboard(0L);
        for (int step : steps.keySet()) {
          int to = square + step;
          if (to >= 0 && to < 120 && tables.squareDistance[square][to] < 4
              && !tables.pathBetween(step, square).and(occupied).isNonZero()) {
            reach = reach.or(tables.squareMasks[to]);
          }
        }
      } else {
        reach = tables.slideAttacks(steps, square, occupied, 0, type);
      }
      occHigh[i] = occupied.high;
      occLow[i] = occupied.low;
      // putIfAbsent gives null for a new reach, whose id is then the size minus one; equal reaches
      // share an id, so the fit test compares ints.
      Integer id = ids.putIfAbsent(reach, ids.size());
      reachId[i] = id == null ? ids.size() - 1 : id;
      occupied = occupied.subtract(mask).and(mask);
    }
    int[] slotId = new int[count];
    int[] slotStamp = new int[count];
    // Stamps start at 0 and attempts at 1, so a slot not stamped in this attempt counts as empty
    // without clearing the arrays.
    for (int attempt = 1; ; attempt++) {
      // ANDing three draws sets each bit with a chance of one in eight, which gives sparse
      // candidates.
      long magicHigh = random.nextLong() & random.nextLong() & random.nextLong();
      long magicLow = random.nextLong() & random.nextLong() & random.nextLong();
      if (Long.bitCount(productHigh(mask.high, mask.low, magicHigh, magicLow) >>> 44) < 10) {
        continue;
      }
      boolean fits = true;
      for (int i = 0; i < count && fits; i++) {
        // A long shift count is taken mod 64, so >>> 64 would not shift at all; an empty mask
        // therefore uses slot 0.
        int slot = bits == 0 ? 0 : (int) (productHigh(occHigh[i], occLow[i], magicHigh, magicLow) >>> (64 - bits));
        if (slotStamp[slot] != attempt) {
          slotStamp[slot] = attempt;
          slotId[slot] = reachId[i];
        } else if (slotId[slot] != reachId[i]) {
          fits = false;
        }
      }
      if (fits) {
        return new Bitboard(magicHigh, magicLow);
      }
    }
  }

  /** The high word of the 128-bit product (aHigh:aLow) * (bHigh:bLow), wrapped at 128 bits. */
  static long productHigh(long aHigh, long aLow, long bHigh, long bLow) {
    // multiplyHigh is signed; adding bLow when aLow is negative, and aLow when bLow is negative,
    // gives the unsigned high word. With aLow -1 and bLow 2: -1 + 2 + 0 = 1, which is the high
    // word of 2^65 - 2.
    long carry = Math.multiplyHigh(aLow, bLow) + ((aLow >> 63) & bLow) + ((bLow >> 63) & aLow);
    // aHigh times bHigh lies wholly above bit 127, so it is dropped.
    return aLow * bHigh + aHigh * bLow + carry;
  }
}
