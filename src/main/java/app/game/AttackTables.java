/*
 * Precomputes move and attack sets for a board of 12 files by 10 ranks, held in two-word
 * Bitboards. fillFlags reads each piece type's leaps, rides and unlimited rides from a PieceTable.
 * For each side and square it stores the empty-board reach, the zero-value leaps and a flag word
 * naming the magic tables the type needs. buildTables fills one magic table from a step map.
 * attacksFrom and quietMovesFrom then join the fixed leaps with one magicLookup per flag and trim
 * the result to the empty-board reach, so both kinds of table must be built before any lookup.
 */
package app.game;

import board.Squares;
import com.google.common.collect.ImmutableMap;
import kotlin.collections.CollectionsKt;
import geometry.Geometry;
import java.util.Iterator;
import java.util.Map;
import moves.MoveEncoder;
import rules.PieceMoves;
import rules.PieceTable;

public class AttackTables {

    public static final Bitboard DARK_SQUARES =
        new Bitboard(0xAAA555AAA555AAL, 0xA555AAA555AAA555L);
    /**
     * This is bits 0..119, every board square: 56 bits in the high word plus all 64 in the low
     * word.
     */
    public static final Bitboard ALL_SQUARES =
        new Bitboard(0xFFFFFFFFFFFFFFFFL >>> 8, 0xFFFFFFFFFFFFFFFFL << 64 - 8 | 0xFFFFFFFFFFFFFFFFL >>> 8);
    /**
     * Squares are numbered rank * 12 + file on a 12-by-10 board, so each rank takes 12 bits.
     */
    public static final Bitboard RANK_0 =
        new Bitboard(0xFFFL);
    /**
     * Rank n is RANK_0 moved up 12n bits. Only ranks 0..7 have constants; rankMask also reaches
     * ranks 8 and 9.
     */
    public static final Bitboard RANK_1 =
        RANK_0.shiftLeft(12);
    public static final Bitboard RANK_2 =
        RANK_0.shiftLeft(24);
    public static final Bitboard RANK_3 =
        RANK_0.shiftLeft(36);
    public static final Bitboard RANK_4 =
        RANK_0.shiftLeft(48);
    /**
     * Bits 60..71: this rank straddles the two words, so the result depends on shiftLeft carrying
     * bits from the low word into the high word.
     */
    public static final Bitboard RANK_5 =
        RANK_0.shiftLeft(60);
    public static final Bitboard RANK_6 =
        RANK_0.shiftLeft(72);
    public static final Bitboard RANK_7 =
        RANK_0.shiftLeft(84);
    /**
     * One bit every 12 positions from 0 to 108: all ten squares of file 0. fileMask(file) shifts
     * this pattern, so it returns a whole file, not one bit.
     */
    public static final Bitboard FILE_PATTERN =
        new Bitboard(0x100100100100L, 0x1001001001001001L);

    /**
     * File 7 alone: FILE_PATTERN moved seven files over, on all ten ranks.
     */
    public static final Bitboard FILE_7 =
        FILE_PATTERN.shiftLeft(7);
    /**
     * QUEEN_SIDE covers files 0..3, CENTER_FILES files 2..5 and KING_SIDE files 4..7. CENTER_FILES
     * shares files 2 and 3 with the first and files 4 and 5 with the last, and files 8..11 belong
     * to none of the three.
     */
    public static final Bitboard QUEEN_SIDE =
        FILE_PATTERN.or(FILE_PATTERN.shiftLeft(1)).or(FILE_PATTERN.shiftLeft(2)).or(FILE_PATTERN.shiftLeft(3));
    public static final Bitboard CENTER_FILES =
        FILE_PATTERN.shiftLeft(2).or(FILE_PATTERN.shiftLeft(3)).or(FILE_PATTERN.shiftLeft(4)).or(FILE_PATTERN.shiftLeft(5));
    public static final Bitboard KING_SIDE =
        FILE_PATTERN.shiftLeft(4).or(FILE_PATTERN.shiftLeft(5)).or(FILE_PATTERN.shiftLeft(6)).or(FILE_7);
    /**
     * Files 3 and 4 on ranks 3 and 4 only: four squares.
     */
    public static final Bitboard CENTER =
        FILE_PATTERN.shiftLeft(3).or(FILE_PATTERN.shiftLeft(4)).and(RANK_3.or(RANK_4));

    /**
     * Entry 0 covers files 0..2 and entry 7 covers files 5..7. The entries between are four files
     * wide.
     */
    public static final Bitboard[] KING_FLANK = {
        QUEEN_SIDE.xor(FILE_PATTERN.shiftLeft(3)), QUEEN_SIDE, QUEEN_SIDE, CENTER_FILES,
        CENTER_FILES, KING_SIDE, KING_SIDE, KING_SIDE.xor(FILE_PATTERN.shiftLeft(4))
    };

    /**
     * Moves rank 0's twelve bits up by 12 per rank, so rankMask(9) is bits 108..119, the top rank.
     */
    public static final Bitboard rankMask(int rank) {
        return RANK_0.shiftLeft(rank * 12);
    }

    /**
     * Integer division by 12 gives the rank: square 30 lies on rank 2.
     */
    public static final Bitboard rankOf(int square) {
        return rankMask(square / 12);
    }

    /**
     * Returns a new set on each call, so callers can grow it in place with orAssign.
     */
    public static final Bitboard emptyBitboard() {
        return new Bitboard(0L);
    }

    /**
     * For example, fileMask(11) sets bits 11, 23, and so on up to 119.
     */
    public static final Bitboard fileMask(int file) {
        return FILE_PATTERN.shiftLeft(file);
    }

    // Highest set bit for side 0, lowest set bit for the other side.
    public static int squareIndexOf(int side, Bitboard bits) {
        // x ^ 127 equals 127 - x for x in 0..127. With only bit 0 set, 64 + 63 = 127, giving index
        // 0. An empty set gives 255 here and 128 for the other side.
        return side == 0
            ? (bits.shiftRight(64).isNonZero()
                ? Long.numberOfLeadingZeros(bits.shiftRight(64).low)
                : 64 + Long.numberOfLeadingZeros(bits.low)) ^ 127
            : lowestSetBit(bits);
    }

    /**
     * On an empty set the low word is zero and the high word has 64 trailing zeros, so the result
     * is 128.
     */
    public static int lowestSetBit(Bitboard bits) {
        // shiftLeft(64) keeps only the low word, so the test asks whether the low word has any bit
        // set. With only bit 70 set the low word is zero, so the high word's 6 trailing zeros plus
        // 64 give 70.
        return !bits.shiftLeft(64).isNonZero()
            ? Long.numberOfTrailingZeros(bits.shiftRight(64).low) + 64
            : Long.numberOfTrailingZeros(bits.low);
    }

    /**
     * For {3, 70}: the low word is nonzero, so nothing borrows from the high word. low & (low - 1)
     * clears bit 3, but bit 70 survives the AND, so the result is true.
     */
    public static boolean hasMultipleBits(Bitboard bits) {
        // Computes bits & (bits - 1) across both words. low + MIN_VALUE < MIN_VALUE + 1 is an
        // unsigned test for low == 0, which is when the borrow reaches the high word. Empty or
        // single-bit input gives false.
        return bits.and(new Bitboard(bits.high - (bits.low + Long.MIN_VALUE < Long.MIN_VALUE + 1L ? 1L : 0L), bits.low - 1L)).isNonZero();
    }

    /**
     * Clears the lowest set bit in place and returns its index, using the same borrow as
     * hasMultipleBits. An empty set stays empty and returns 128.
     */
    public static int popLowestBit(Bitboard bits) {
        // The index is taken before the masks change the set. For {70}: the low word is zero, so
        // the borrow takes 1 from the high word and clears bit 70. The low word stays zero after
        // the AND with -1, and 70 is returned.
        int lowest = lowestSetBit(bits);
        // -9223372036854775807L is Long.MIN_VALUE + 1, giving the same unsigned zero test as in
        // hasMultipleBits.
        long highMask = bits.high - (bits.low + Long.MIN_VALUE < -9223372036854775807L ? 1L : 0L);
        long lowMask = bits.low - 1L;
        bits.high &= highMask;
        bits.low &= lowMask;
        return lowest;
    }

    /**
     * One square's lookup key. mask selects the occupancy bits that matter, magic and shift turn
     * them into an index, and cursor marks where the square's slots begin in the shared table.
     * buildTables fills every field.
     */
    public class MagicEntry {

        public Bitboard mask;
        public Bitboard magic;
        public Utils.PathNode cursor;
        public int shift;

        /**
         * shift is set to 128 - popcount(mask), so the index comes from the product's top bits.
         * Only the low word is kept.
         */
        public int magicIndex(Bitboard occupied) {
            return (int) occupied.and(mask).multiply(magic).shiftRight(shift).low;
        }

        @Override
        public String toString() {
            return "Magic{"
                + "mask=" + mask
                + ", magic=" + magic
                + ", shift=" + shift + '}';
        }
    }

    // Draws the magic candidates that buildTables tries after the supplied one.
    public XorShiftRandom random;
    public LongArrayPair rookTable;
    public LongArrayPair bishopTable;
    public LongArrayPair knightTable;
    public LongArrayPair kingTable;
    public LongArrayPair queenTable;
    /**
     * Indexed by side, piece type and square. Holds the kind-1 zero-value leaps, which need no
     * occupancy lookup; attacksFrom starts from this set.
     */
    public final BitboardGrid3D attackSetA = new BitboardGrid3D(2, 64, 120);
    /**
     * The same for kind 0; quietMovesFrom starts from this set.
     */
    public final BitboardGrid3D attackSetB = new BitboardGrid3D(2, 64, 120);
    /**
     * One single-bit set per square. Nearly every method here reads it, so it must be filled
     * before any of them runs.
     */
    public final Bitboard[] squareMasks = new Bitboard[120];
    public final BitboardGrid leapGridD = new BitboardGrid(120, 120);
    /**
     * Read by between and indexed by from-square, then to-square.
     */
    public final BitboardGrid betweenTable = new BitboardGrid(120, 120);
    public final BitboardGrid distanceGrid = new BitboardGrid(12, 10);
    /**
     * Read through distance. pathBetween, targetAt, Lines and slideAttacks all test it to decide
     * whether a step stays valid.
     */
    public final byte[][] squareDistance = new byte[120][120];
    // Empty-board reach of each side's piece type on a square: captures, and moves that do not capture.
    public final BitboardGrid3D captureTable = new BitboardGrid3D(2, 64, 120);
    public final BitboardGrid3D quietTable = new BitboardGrid3D(2, 64, 120);
    public final Lines lineTable = new Lines();
    /**
     * Per piece type, the OR of the magic-table flags for kind 1, set by fillFlags and read by
     * attacksFrom. hopperFlags holds the same for kind 0 and is read by quietMovesFrom.
     */
    public final int[] attackFlags = new int[64];
    public final int[] hopperFlags = new int[64];
    /**
     * One entry per square for each of the 13 magic tables; buildTables fills whichever array it
     * is handed.
     */
    public final AttackTables.MagicEntry[] magics1 = new AttackTables.MagicEntry[120];
    public final AttackTables.MagicEntry[] magics2 = new AttackTables.MagicEntry[120];
    public final AttackTables.MagicEntry[] magics0 = new AttackTables.MagicEntry[120];
    public final AttackTables.MagicEntry[] magics3 = new AttackTables.MagicEntry[120];
    public final AttackTables.MagicEntry[] magics4 = new AttackTables.MagicEntry[120];
    public final AttackTables.MagicEntry[] magics5 = new AttackTables.MagicEntry[120];
    public final AttackTables.MagicEntry[] magics6 = new AttackTables.MagicEntry[120];
    public final AttackTables.MagicEntry[] magics7 = new AttackTables.MagicEntry[120];
    public final AttackTables.MagicEntry[] magics8 = new AttackTables.MagicEntry[120];
    public final AttackTables.MagicEntry[] magics9 = new AttackTables.MagicEntry[120];
    public final AttackTables.MagicEntry[] magics10 = new AttackTables.MagicEntry[120];
    public final AttackTables.MagicEntry[] magics11 = new AttackTables.MagicEntry[120];
    public final AttackTables.MagicEntry[] magics12 = new AttackTables.MagicEntry[120];
    /**
     * Indexed by the bit position of a fillFlags flag. Flag 1 uses magics0 and flag 4096 uses
     * magics12, so the 13 tables cover flags 1..4096.
     */
    public AttackTables.MagicEntry[][] magicsByPiece = {magics0, magics1, magics2, magics3, magics4, magics5, magics6, magics7, magics8, magics9, magics10, magics11, magics12};
    public final int[] lookupIndex = new int[65536];
    public LongArrayPair bigTableA = new LongArrayPair(71680);
    public LongArrayPair bigTableB = new LongArrayPair(18432);
    public LongArrayPair bigTableC = new LongArrayPair(211968);
    public LongArrayPair smallTableF = new LongArrayPair(1280);
    public LongArrayPair smallTableG = new LongArrayPair(1024);
    /**
     * Step offsets from side 0's view under the rank * 12 + file numbering: ±1 is one file, ±12 is
     * one rank, and 11, 13, -11 and -13 are the four diagonal steps. In slideAttacks a value of 0
     * means no cap.
     */
    public final Map<Integer, Integer> sideSteps = ImmutableMap.of(1, 0, -1, 0);
    public final Map<Integer, Integer> forwardSteps = ImmutableMap.of(12, 0, -12, 0);
    public final Map<Integer, Integer> diagonalSteps = ImmutableMap.of(13, 0, -11, 0, -13, 0, 11, 0);
    /**
     * Under the same numbering, 25 is two ranks up and one file right, 23 two ranks up and one
     * file left, 14 one rank up and two files right, and 10 one rank up and two files left. The
     * negative offsets mirror them.
     */
    public final Map<Integer, Integer> leapsA = Utils.mapOf(-25, 0, -23, 0, -14, 0, -10, 0, 10, 0, 14, 0, 23, 0, 25, 0);
    /**
     * 26 and 22 are two ranks and two files diagonally, and -26 and -22 go the other way.
     */
    public final Map<Integer, Integer> leapsB = ImmutableMap.of(26, 0, -22, 0, -26, 0, 22, 0);
    /**
     * 38 and 34 are three ranks and two files, and 27 and 21 are two ranks and three files, each
     * with its negative mirror.
     */
    public final Map<Integer, Integer> leapsC = Utils.mapOf(38, 0, 27, 0, -21, 0, -34, 0, -38, 0, -27, 0, 21, 0, 34, 0);
    /**
     * A value of 1 caps a RIDER at one square per direction in slideAttacks; UNLIMITED_RIDER
     * ignores the cap.
     */
    public final Map<Integer, Integer> forwardStepsFlagged = ImmutableMap.of(12, 1, -12, 1);
    public final Map<Integer, Integer> sideStepsFlagged = ImmutableMap.of(1, 1, -1, 1);
    public final Map<Integer, Integer> diagonalStepsFlagged = ImmutableMap.of(13, 1, -11, 1, -13, 1, 11, 1);

    // Squares passed on the way from "from" to "from + offset"; empty if the target is off the board or too far.
    public Bitboard pathBetween(int offset, int from) {
        // The sign of the offset alone picks the rank direction. A sideways offset never uses it,
        // because its rank difference stays zero and the walk only steps along the rank.
        int rowStride = offset > 0 ? 12 : -12;
        int intrinsic = offset % 12;
        // offset % 12 keeps the offset's sign, so a remainder of size 6 or more means the file
        // step goes the other way. For example, 23 gives 11, so the file step is -1 (two ranks up,
        // one file left).
        int fileStepRev = (Math.abs(intrinsic) >= 6 ? -intrinsic : intrinsic) < 0 ? -1 : 1;
        int to = offset + from;
        Bitboard bitboard = emptyBitboard();
        // For offset 3 from square 0, if the distance test passes, the walk visits 1, 2 and 3, and
        // the path is {1, 2}.
        if (Squares.isOnBoard(to) && distance(from, to) < 4) {
            // Each step moves along the longer remaining axis, or diagonally when both distances
            // are equal. Both endpoints are left out. From 0 with offset 25 the walk is 0, 12, 25,
            // so the path is {12}.
            do {
                if (from == to) {
                    return bitboard;
                }
                int diff = Math.abs(to % 12 - from % 12) - Math.abs(to / 12 - from / 12);
                if (diff > 0) {
                    from += fileStepRev;
                } else if (diff < 0) {
                    from += rowStride;
                } else {
                    from += fileStepRev + rowStride;
                }
                if (from == to) {
                    return bitboard;
                }
                bitboard = bitboard.or(squareMasks[from]);
            } while (true);
        }
        return bitboard;
    }

    /**
     * Unlike pathBetween, this returns the landing square itself. The limit matches pathBetween's
     * (distance at most 3), so both agree on which leaps exist.
     */
    public Bitboard targetAt(int square, int offset) {
        int target = offset + square;
        // isOnBoard runs first and && short-circuits, so distance is never called with an
        // off-board target.
        return Squares.isOnBoard(target)
            && distance(square, target) <= 3
                ? squareMasks[target]
                : emptyBitboard();
    }

    /**
     * Reads squareDistance, so both squares must be in 0..119 or the array access throws.
     */
    public int distance(int from, int to) {
        return squareDistance[from][to];
    }

    /** The whole line through two squares on a rank, file or diagonal; empty when they share none. */
    public class Lines {
        /**
         * Tries the rank (step 1), then the file (12), then the two diagonals (11 and 13). Each
         * line grows outward from a in both directions, and the first line that holds b is
         * returned. When a equals b, the rank line is returned.
         */
        public Bitboard get(int a, int b) {
            for (int step : new int[] {1, 12, 11, 13}) {
                Bitboard line = new Bitboard(squareMasks[a]);
                for (int dir : new int[] {step, -step}) {
                    // The walk continues only while s stays in 0..119 and each step has distance
                    // exactly 1 from the square before it.
                    for (int s = a + dir; s >= 0 && s < 120 && distance(s, s - dir) == 1; s += dir) {
                        line.orAssign(squareMasks[s]);
                    }
                }
                if (line.and(squareMasks[b]).isNonZero()) {
                    return line;
                }
            }
            return emptyBitboard();
        }
    }

    /**
     * The files on either side of the square's file, found with shiftByDirection at +1 and -1.
     */
    public final Bitboard adjacentFiles(int square) {
        return fileOf(square).shiftByDirection(this, 1).or(fileOf(square).shiftByDirection(this, -1));
    }

    /**
     * square % 12 is the file: square 30 is on file 6.
     */
    public final Bitboard fileOf(int square) {
        return fileMask(square % 12);
    }

    /**
     * The square's own file, limited to the ranks ahead of it for that side.
     */
    public Bitboard forwardFile(int side, int square) {
        return forwardRanks(side, square).and(fileOf(square));
    }

    /**
     * Side 0 gets the ranks above rank and side 1 the ranks below it. For example, side 1 at rank
     * 9 shifts by 0 and keeps ranks 0..8.
     */
    public Bitboard ranksAhead(int side, int rank) {
        return side == 0
            ? ALL_SQUARES.xor(RANK_0).shiftLeft((rank
                + 0) * 12)
            : ALL_SQUARES.xor(rankMask(9)).shiftRight((9 - rank) * 12);
    }

    /**
     * Works like ranksAhead, but takes the rank from Geometry.relativeRank of the square with
     * limit 9.
     */
    public Bitboard forwardRanks(int side, int square) {
        return side == 0
            ? ALL_SQUARES.xor(RANK_0).shiftLeft(Geometry.relativeRank(0, square, 9) * 12)
            : ALL_SQUARES.xor(rankMask(9)).shiftRight(Geometry.relativeRank(1, square, 9) * 12);
    }

    /**
     * The result is nonzero exactly when the square's bit is in the set.
     */
    public Bitboard maskWith(Bitboard bitboard, int square) {
        return bitboard.and(squareMasks[square]);
    }

    /**
     * Moves the from-square bit (move & 0x7f) to the to-square. A to-square of 120, one past the
     * last square, or a from-square missing from the set leaves the set unchanged.
     */
    public Bitboard pieceTargets(Bitboard bitboard, int move) {
        // For a move whose low seven bits give 5 and whose to-square is 17, with bit 5 set, the
        // XOR clears bit 5 and the OR sets bit 17.
        return MoveEncoder.toSquare(move) == 120
            || !bitboard.and(squareMasks[move & 0x7f]).isNonZero()
                ? new Bitboard(bitboard)
                : bitboard.xor(squareMasks[move & 0x7f]).or(squareMasks[MoveEncoder.toSquare(move)]);
    }

    /**
     * The XOR toggles the square's bit: a set bit is cleared and a clear bit is set.
     */
    public Bitboard shiftBy(Bitboard bitboard, int square) {
        return bitboard.xor(squareMasks[square]);
    }

    /**
     * The absolute rank itself, plus every rank beyond it for that side.
     */
    public Bitboard promotionZone(int side, int rank, int limit) {
        return ranksAhead(side, Geometry.absoluteRank(side, rank, limit)).or(rankMask(Geometry.absoluteRank(side, rank, limit)));
    }

    /**
     * Piece types 3, 4 and 5 use magic tables: type 3 the flag-1 table (magics0), type 4 the
     * flag-2 and flag-4 tables (magics1, magics2), and type 5 all three. Every other type gets
     * side 0's empty-board kind-1 reach, with blockers ignored.
     */
    public final Bitboard sliderAttacks(int square, Bitboard occupied, int pieceType) {
        switch (pieceType) {
            case 3:
                return magicLookup(1, square, occupied);
            case 4:
                return magicLookup(2, square, occupied).or(magicLookup(4, square, occupied));
            case 5:
                return magicLookup(1, square, occupied).or(sliderAttacks(square, occupied, 4));
            default:
                return captureTable.getAt(0, pieceType, square);
        }
    }

    public Bitboard quietMovesFrom(int side, int pieceType, int square, Bitboard occupied) {
        // Starts from the kind-0 zero-value leaps, which do not depend on occupancy.
        Bitboard bitboard = attackSetB.getAt(side, pieceType, square);
        // ~lower & flags isolates the lowest flag bit and flags &= flags - 1 drops it, so each
        // movement kind is looked up exactly once.
        for (int flags = hopperFlags[pieceType]; Utils.isNonZero(flags); flags &= flags - 1) {
            // For flags 6, lower is 5 and ~5 & 6 is 2. flags then becomes 4, so the next lookup
            // uses flag 4.
            int lower = flags - 1;
            bitboard = bitboard.or(magicLookup(~lower & flags, square, occupied));
        }
        // buildTables always walks as side 0, and a step map such as forwardSteps holds both 12
        // and -12. The AND with the empty-board reach trims each lookup to the squares this piece
        // reaches for this side.
        return bitboard.and(quietTable.getAt(side, pieceType, square));
    }

    /**
     * Same scheme as quietMovesFrom, but on the kind-1 sets: attackSetA, attackFlags and captureTable.
     */
    public final Bitboard attacksFrom(int side, int pieceType, int square, Bitboard occupied) {
        Bitboard bitboard = attackSetA.getAt(side, pieceType, square);
        for (int flags = attackFlags[pieceType]; Utils.isNonZero(flags); flags &= flags - 1) {
            int lower = flags - 1;
            bitboard.orAssign(magicLookup(~lower & flags, square, occupied));
        }
        return bitboard.and(captureTable.getAt(side, pieceType, square));
    }

    /**
     * Squares hit by both diagonal shifts (11 and 13 for side 0, negated for side 1). pawnAttacks
     * returns the union instead.
     */
    public final Bitboard pawnDoubleAttacks(int side, Bitboard bitboard) {
        return side == 0
            ? bitboard.shiftByDirection(this, 11).and(bitboard.shiftByDirection(this, 13))
            : bitboard.shiftByDirection(this, -13).and(bitboard.shiftByDirection(this, -11));
    }

    /**
     * For side 0 the result is the union of the set shifted by 11 and by 13, one rank up and one
     * file to each side. Side 1 uses -13 and -11.
     */
    public Bitboard pawnAttacks(int side, Bitboard bitboard) {
        return side == 0
            ? bitboard.shiftByDirection(this, 11).or(bitboard.shiftByDirection(this, 13))
            : bitboard.shiftByDirection(this, -13).or(bitboard.shiftByDirection(this, -11));
    }

    /**
     * The precomputed kind-1 reach of piece type 1 for that side, read from captureTable.
     */
    public Bitboard pawnAttacksFrom(int side, int square) {
        return captureTable.getAt(side, 1, square);
    }

    /**
     * The ranks ahead on the square's own file and on both neighbouring files.
     */
    public Bitboard passedPawnSpan(int side, int square) {
        return forwardRanks(side, square).and(adjacentFiles(square)).or(forwardRanks(side, square).and(fileOf(square)));
    }

    /** The squares strictly between from and to on a rank, file or diagonal; empty off a line. */
    public Bitboard between(int from, int to) {
        return betweenTable.getAt(from, to);
    }

    /**
     * Always side 0's empty-board kind-1 reach, with blockers ignored.
     */
    public final Bitboard pseudoAttacks(int square, int pieceType) {
        return captureTable.getAt(0, pieceType, square);
    }

    // Looks up the precomputed attack set for one movement kind (a single flag bit) at a square.
    public final Bitboard magicLookup(int pieceBit, int square, Bitboard occupied) {
        // Only the lowest set bit of pieceBit picks the table, so callers pass one flag at a time.
        MagicEntry entry = magicsByPiece[lowestSetBit(new Bitboard(pieceBit))][square];
        // The entry must have been filled by buildTables; an unfilled square's entry is null, so
        // this field read throws.
        Utils.PathNode cursor = entry.cursor;
        int index = entry.magicIndex(occupied);
        LongArrayPair map = cursor.pair;
        // cursor.offset places this square's slots within the shared table, and index picks the
        // slot for this occupancy.
        int slot = cursor.offset + index;
        long high = map.keys[slot];
        long low = map.values[slot];
        Bitboard b = new Bitboard(high, low);
        return new Bitboard(b);
    }

    // Squares reached along every direction; a hopper only starts collecting after its first screen.
    public Bitboard slideAttacks(Map<Integer, Integer> map, int from, Bitboard occupied, int side, RiderType riderType) {
        Bitboard bitboard = emptyBitboard();
        // For a HOPPER the local flag starts true, so nothing is collected until the first
        // occupied square. Every other type collects from the first step.
        boolean bool = riderType == RiderType.HOPPER;
        for (Map.Entry<Integer, Integer> entry : map.entrySet()) {
            int step = entry.getKey();
            int limit = entry.getValue();
            // Side 1 negates every step, so step maps are written from side 0's point of view.
            if (side != 0) {
                step = -step;
            }
            boolean limited = Utils.isNonZero(limit) ? true : false;
            boolean b = bool;
            // count restarts for each direction, so a cap applies to each ray separately.
            int count = 0;
            // A ray ends when the next square leaves the board, or when one step covers a distance
            // greater than 2.
            for (int square = from + step; Squares.isOnBoard(square) && distance(square, square - step) <= 2; square += step) {
                if (!b) {
                    bitboard.orAssign(squareMasks[square]);
                    // A nonzero value caps a RIDER at that many collected squares. UNLIMITED_RIDER
                    // ignores the cap, and a value of 0 means no cap for any type.
                    if (limited && riderType != RiderType.UNLIMITED_RIDER) {
                        // For example, forwardStepsFlagged as a RIDER from square 30 on an empty
                        // board collects 42 and 18, one per direction, provided both are on the
                        // board and pass the distance test.
                        if (++count >= limit) {
                            break;
                        }
                    }
                }
                // A collecting ray stops after adding an occupied square, so the blocker is
                // included. For a hopper, the first occupied square is the screen: it is skipped
                // and collection starts after it.
                if ((occupied.high & squareMasks[square].high) != 0L || (squareMasks[square].low & occupied.low) != 0L) {
                    if (!b) {
                        break;
                    }
                    b = false;
                }
            }
        }
        return bitboard;
    }

    // Fills the magic lookup table of every square, using the given magic numbers.
    public void buildTables(LongArrayPair table, AttackTables.MagicEntry[] magics, Map<Integer, Integer> map, Bitboard[] bitboards, RiderType riderType) {
        RiderType lameLeaper = RiderType.LAME_LEAPER;
        // These scratch arrays hold one entry per occupancy subset, so a mask may have at most 18
        // bits (2^18 = 262144). highs holds the occupancy and lows the reach it gives.
        Bitboard[] highs = new Bitboard[262144];
        Bitboard[] lows = new Bitboard[262144];
        int[] ints = new int[262144];
        int square = 0;
        int count = 0;
        int generation = 0;

        // Squares are handled 0..119 in order. Each square's cursor is built from the previous
        // square's cursor, so the order cannot change.
        while (square <= 119) {
            // An edge square never blocks anything beyond itself. Ranks 0 and 9 and files 0 and 11
            // are therefore dropped from the mask, except along the square's own rank or file.
            Bitboard mask = RANK_0.or(rankMask(9)).and(rankOf(square).not()).or(FILE_PATTERN.or(fileMask(11)).and(fileOf(square).not()));
            magics[square] = new MagicEntry();
            AttackTables.MagicEntry entry = magics[square];

            Bitboard targets;
            // A lame leaper's mask is the union of its leaps' paths, since only squares on those
            // paths can stop it.
            if (riderType == lameLeaper) {
                targets = emptyBitboard();
                for (Integer set : map.keySet()) targets = targets.or(pathBetween(set, square));
            } else {
                // On an empty board a hopper finds no screen and collects nothing. Its mask is
                // taken from the unlimited ride over the same steps instead.
                targets = slideAttacks(map, square, emptyBitboard(), 0, riderType == RiderType.HOPPER ? RiderType.UNLIMITED_RIDER : riderType);
            }

            entry.mask = targets.and(mask.not());
            // The index is the top popcount(mask) bits of the product. A 10-bit mask gives shift
            // 118 and indices 0..1023.
            entry.shift = 128 - entry.mask.popCount();
            // count still holds the previous square's subset count at this point. It is reset only
            // on the next line, so the two lines cannot swap.
            entry.cursor = new Utils.PathNode(square == 0 ? new Utils.PathNode(table, 0) : magics[square - 1].cursor, count);
            Bitboard occ = emptyBitboard();
            count = 0;

            // Walks every subset of the mask: (occ - mask) & mask steps to the next subset and
            // wraps back to empty after the last one. So count ends at 2^popcount(mask), and
            // highs[i] pairs with lows[i].
            do {
                highs[count] = occ;
                Bitboard reachable;
                if (riderType == lameLeaper) {
                    reachable = emptyBitboard();
                    for (Integer set : map.keySet()) {
                        int offset = set;
                        int to = square + offset;
                        // A lame leap lands only if no square on its path is occupied. The target
                        // square itself may be occupied.
                        if (Squares.isOnBoard(to) && (squareDistance[square][to] < 4 && !pathBetween(offset, square).and(occ).isNonZero())) {
                            reachable = reachable.or(squareMasks[to]);
                        }
                    }
                } else {
                    reachable = slideAttacks(map, square, occ, 0, riderType);
                }
                lows[count] = reachable;
                count++;
                occ = occ.subtract(entry.mask).and(entry.mask);
            } while (occ.isNonZero());

            // entryIndex starts at 0 so the search runs at least once. The for loop below leaves
            // entryIndex equal to count only when every subset fits.
            int entryIndex = 0;
            while (entryIndex < count) {
                entry.magic = emptyBitboard();

                // A magic is accepted only if the top 20 bits of magic * mask hold at least 10 set
                // bits. Starting from an empty magic forces at least one read of the given value;
                // every failed candidate is replaced by a random one.
                while (entry.magic.multiply(entry.mask).shiftRight(108).popCount() < 10) {
                    // The magic in use lives only in entry.magic: bitboards[square] is replaced
                    // with a new random candidate each time one is read, so random must be set
                    // before this runs.
                    entry.magic = bitboards[square];
                    // The next try reads a fresh candidate, so a bad magic is never tried twice.
                    bitboards[square] = new Bitboard(random.nextLong(), random.nextLong());
                }

                // Raising the generation marks every slot in ints as free without clearing the
                // array. Any slot stamped with an older generation counts as unused.
                generation++;

                for (entryIndex = 0; entryIndex < count; entryIndex++) {
                    // magicIndex reads entry.magic, so each pass tests the candidate chosen just
                    // above.
                    int index = entry.magicIndex(highs[entryIndex]);

                    // Two subsets may share a slot only if they give the same reach. Any other
                    // collision breaks out with entryIndex < count, so the outer loop runs again.
                    if (ints[index] < generation) {
                        // Stamping the slot with the current generation claims it for this
                        // candidate.
                        ints[index] = generation;
                        Utils.PathNode cur = entry.cursor;
                        // keys hold the high word and values the low word. magicLookup reads them
                        // back in the same order.
                        cur.pair.keys[cur.offset + index] = lows[entryIndex].high;
                        cur.pair.values[cur.offset + index] = lows[entryIndex].low;
                    } else {
                        Utils.PathNode cur = entry.cursor;
                        Bitboard stored = new Bitboard(cur.pair.keys[cur.offset + index], cur.pair.values[cur.offset + index]);

                        // Equal reach lets both subsets share the slot, so only a differing reach
                        // rejects the magic.
                        if (!stored.equals(lows[entryIndex])) {
                            break;
                        }
                    }
                }
            }

            // Slots written by a rejected candidate may keep stale values. magicLookup reads only
            // the indices the accepted magic produces, and all of those were written in the final
            // pass.
            square++;
        }
    }

    /**
     * Covers piece types 1..63. Kind-1 flags go to attackFlags and kind-0 flags to hopperFlags,
     * and each set bit names one table in magicsByPiece.
     */
    public void fillFlags(PieceTable pieces) {
        // Type 0 is skipped. Types 1..63 each get two flag words (kinds 0 and 1) and, for both
        // sides and all 120 squares, four sets.
        int pieceType = 1;

        while (pieceType <= 63) {
            // pieces.get must return an entry for every type from 1 to 63. Its leaps, rides and
            // unlimitedRides are each indexed by kind.
            PieceMoves moves = pieces.get(pieceType);
            Iterator iterator = CollectionsKt.listOf(0, 1).iterator();

            while (iterator.hasNext()) {
                int kind = ((Integer) iterator.next()).intValue();
                int flags = 0;

                for (Map.Entry<Integer, Integer> entry : moves.leaps[kind].entrySet()) {
                    int offset = entry.getKey();
                    int value = entry.getValue();
                    boolean bool = Utils.isNonZero(value);

                    // Only leaps with a nonzero value get a flag and a magic lookup. Zero-value
                    // leaps go into the fixed capture sets below instead.
                    if (bool && leapsA.containsKey(offset)) {
                        // 0x20 is bit 5, so lookups for it read magics5; 0x40 reads magics6 and
                        // 0x80 reads magics7.
                        flags |= 0x20;
                    }

                    if (bool && leapsB.containsKey(offset)) {
                        flags |= 0x40;
                    }

                    if (bool && leapsC.containsKey(offset)) {
                        flags |= 0x80;
                    }
                }

                for (Map.Entry<Integer, Integer> entry : moves.rides[kind].entrySet()) {
                    int offset = entry.getKey();
                    entry.getValue().intValue();
                    if (diagonalSteps.containsKey(offset)) {
                        // Flag 1 maps to magics0, 2 to magics1, 4 to magics2, and 0x200 (bit 9) to
                        // magics9. The unlimited-ride flags 8, 16 and 256 map to magics3, magics4
                        // and magics8.
                        flags |= 1;
                    }

                    if (sideSteps.containsKey(offset)) {
                        flags |= 2;
                    }

                    if (forwardSteps.containsKey(offset)) {
                        flags |= 4;
                    }

                    // A ride along leapsA's offsets sets 0x200, which is separate from the 0x20
                    // that a single leap of the same shape sets.
                    if (leapsA.containsKey(offset)) {
                        flags |= 0x200;
                    }
                }

                for (Map.Entry<Integer, Integer> entry : moves.unlimitedRides[kind].entrySet()) {
                    int offset = entry.getKey();
                    int value = entry.getValue();
                    if (sideSteps.containsKey(offset)) {
                        // An unlimited ride whose value is 1 gets its own flag (1024, 2048, 4096),
                        // separate from other values (8, 16, 256).
                        flags |= value == 1 ? 1024 : 8;
                    }

                    if (forwardSteps.containsKey(offset)) {
                        flags |= value == 1 ? 2048 : 16;
                    }

                    if (diagonalSteps.containsKey(offset)) {
                        flags |= value == 1 ? 4096 : 256;
                    }
                }

                if (kind == 1) {
                    attackFlags[pieceType] = flags;
                } else {
                    hopperFlags[pieceType] = flags;
                }
            }

            Iterator sideIterator = CollectionsKt.listOf(0, 1).iterator();

            while (sideIterator.hasNext()) {
                int side = ((Integer) sideIterator.next()).intValue();
                int square = 0;

                while (square <= 119) {
                    Iterator kindIterator = CollectionsKt.listOf(0, 1).iterator();

                    while (kindIterator.hasNext()) {
                        int kind = ((Integer) kindIterator.next()).intValue();
                        // Kind 1 writes captureTable and attackSetA; kind 0 writes quietTable and
                        // attackSetB.
                        BitboardGrid3D.Cursor targets = kind == 1
                            ? captureTable.new Cursor(side, pieceType, square)
                            : quietTable.new Cursor(side, pieceType, square);
                        BitboardGrid3D.Cursor captures = kind == 1
                            ? attackSetA.new Cursor(side, pieceType, square)
                            : attackSetB.new Cursor(side, pieceType, square);
                        // Both sets are reset with fill(0) before any merge, so each call rebuilds
                        // them instead of adding to earlier contents.
                        targets.fill(0);
                        captures.fill(0);

                        for (Map.Entry<Integer, Integer> entry : moves.leaps[kind].entrySet()) {
                            int offset = entry.getKey();
                            int value = entry.getValue();
                            boolean bool = Utils.isNonZero(value);
                            // Side 1 negates leap offsets. targets collects every leap, while
                            // captures keeps only the zero-value leaps, which need no lookup.
                            targets.merge(targetAt(square, side == 0 ? offset : -offset));
                            if (!bool) {
                                captures.merge(targetAt(square, side == 0 ? offset : -offset));
                            }
                        }

                        // Rides are added with no occupancy, giving the widest reach that the
                        // attack functions later AND against.
                        targets.merge(slideAttacks(moves.rides[kind], square, emptyBitboard(), side, RiderType.RIDER));
                        // Unlimited rides pass UNLIMITED_RIDER, so their values set no cap here.
                        targets.merge(slideAttacks(moves.unlimitedRides[kind], square, emptyBitboard(), side, RiderType.UNLIMITED_RIDER));
                    }

                    square++;
                }
            }

            pieceType++;
        }
    }

    /**
     * Sets how slideAttacks walks a ray. RIDER collects until a blocker or its cap, HOPPER
     * collects only past its first blocker, and UNLIMITED_RIDER ignores caps. slideAttacks treats
     * LAME_LEAPER like RIDER, while buildTables gives LAME_LEAPER its own path test through
     * pathBetween.
     */
    public enum RiderType {
        RIDER,
        HOPPER,
        LAME_LEAPER,
        UNLIMITED_RIDER;
    }
}
