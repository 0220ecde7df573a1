package app.game;

/**
 * The attack tables under the names the evaluation reads (Evaluator): AttackTables' masks and
 * lookups, and the few bitboard helpers built from them. Settings builds this one.
 */
public class Bitboards extends AttackTables {
    public static final Bitboard ALL_SQUARES = ALL_BUT_EDGE;
    public static final Bitboard DARK_SQUARES = BITS_ALT_A;
    // Files a-d, e-h, c-f, and d4 e4 d5 e5.
    public static final Bitboard QUEEN_SIDE = GROUP_A;
    public static final Bitboard KING_SIDE = GROUP_C;
    public static final Bitboard CENTER_FILES = GROUP_B;
    public static final Bitboard CENTER = GROUP_D;
    // The three or four files around each king file.
    public static final Bitboard[] KING_FLANK = GROUP_BY_PIECE;

    public final Bitboard[] squareMasks = squareBits;
    // Empty-board reach of each side's piece type on a square: captures, and moves that do not capture.
    public final BitboardGrid3D captureTable = hopperSetH;
    public final BitboardGrid3D quietTable = hopperSetI;
    public final Lines lineTable = new Lines();

    /** The whole line through two squares on a rank, file or diagonal; empty when they share none. */
    public class Lines {
        public Bitboard get(int a, int b) {
            for (int step : new int[] {1, 12, 11, 13}) {
                Bitboard line = new Bitboard(squareBits[a]);
                for (int dir : new int[] {step, -step}) {
                    for (int s = a + dir; s >= 0 && s < 120 && squareDistance(s, s - dir) == 1; s += dir) {
                        line.orAssign(squareBits[s]);
                    }
                }
                if (line.and(squareBits[b]).isNonZero()) {
                    return line;
                }
            }
            return emptyBitboard();
        }
    }

    public static Bitboard fileMask(int file) {
        return singleBit(file);
    }

    public static Bitboard rankMask(int rank) {
        return rankMaskOf(rank);
    }

    public static Bitboard rankOf(int square) {
        return rankMaskAt(square);
    }

    public int distance(int from, int to) {
        return squareDistance(from, to);
    }

    public Bitboard fileOf(int square) {
        return singleBitAt(square);
    }

    public Bitboard adjacentFiles(int square) {
        return bothDirections(square);
    }

    /** The ranks in front of square's rank, as side sees them. */
    public Bitboard forwardRanks(int side, int square) {
        return backwardMask(side, square);
    }

    public Bitboard forwardFile(int side, int square) {
        return offsetMask(side, square);
    }

    /** The squares in front of square on its own and the neighbouring files. */
    public Bitboard passedPawnSpan(int side, int square) {
        return backwardMask(side, square).and(bothDirections(square).or(singleBitAt(square)));
    }

    /** The ranks in front of rank, as side sees them. */
    public Bitboard ranksAhead(int side, int rank) {
        return forwardMask(side, rank);
    }

    /** The ranks from side's relative rank onwards, up to maxRank. */
    public Bitboard promotionZone(int side, int rank, int maxRank) {
        return leapAttack(side, rank, maxRank);
    }

    /** Squares that two of side's pawns attack. */
    public Bitboard pawnDoubleAttacks(int side, Bitboard pawns) {
        return sideAttacks(side, pawns);
    }

    public Bitboard pseudoAttacks(int square, int type) {
        return hopperAttack(square, type);
    }

    /** A bishop's (3), rook's (4) or queen's (5) attacks over occupied. */
    public Bitboard sliderAttacks(int square, Bitboard occupied, int type) {
        return pieceAttacks(square, occupied, type);
    }

    public Bitboard attacksFrom(int side, int type, int square, Bitboard occupied) {
        return rookAttacks(side, type, square, occupied);
    }
}
