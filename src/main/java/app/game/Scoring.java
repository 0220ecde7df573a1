package app.game;

import geometry.BoardEdges;

import geometry.Geometry;
import moves.Direction;
import app.util.Limits;

public class Scoring {
    /**
     * Indexed by rank - 4 at the end of the pawn loop, so only relative ranks 4 and 5 have an entry.
     */
    public static final int[] adjustments = new int[]{-393233, 131063};
    public static final int[] weights = new int[]{0, 0, 5111883, 1048568, 655354, 393210, 131072};
    /**
     * Indexed by relative rank 0 to 6. The penalties tables and levelBonus rows use the same seven
     * columns, so ranks must stay within 0..6.
     */
    public static final int[] stepSizes = new int[]{0, 5, 7, 11, 23, 48, 87};
    /**
     * Rows are the file's distance from the edge, capped at 3, and columns are our pawn's relative
     * rank, as computeCost reads them.
     */
    public static final int[][] penaltiesA = new int[][]{{-5, 82, 92, 54, 36, 22, 28}, {-44, 63, 33, -50, -30, -12, -62}, {-11, 77, 22, -6, 31, 8, -45}, {-39, -12, -29, -50, -43, -68, -164}};
    public static final int[][] penaltiesB = new int[][]{{87, -288, -168, 96, 47, 44, 46}, {42, -25, 120, 45, 34, -9, 24}, {-8, 51, 167, 35, -4, -16, -12}, {-17, -13, 100, 4, 9, -16, -31}};
    /**
     * The first index is whether the square's file holds none of S's pawns and the second is
     * whether it holds none of the other side's.
     */
    public static final int[][] pairBonus = new int[][]{{655339, 65529}, {-196608, -262135}};
    public static final int[][] levelBonus = new int[][]{{5, 10, 20, 55, 55, 100, 80}, {-10, 5, -10, 5, 25, 40, 30}};

    // Scores the pawns of the side and records their attack sets in entry.
    public static int evaluate(AttackTables tables, int side, Board board, PawnEntry entry) {
        board.prepare();
        int them = side ^ 1;
        int up = Direction.pawnStep(side);
        int down = -up;
        // remaining is emptied one bit per iteration by popLowestBit. ourPawns is built the same way but stays
        // whole for neighbour and blocker lookups.
        Bitboard remaining = board.sideBoards[side].and(board.pieceBoards[1]);
        Bitboard ourPawns = board.sideBoards[side].and(board.pieceBoards[1]);
        Bitboard theirPawns = board.sidePieces(them, 1);
        Bitboard theirDoubleAttacks = tables.pawnDoubleAttacks(them, theirPawns);
        entry.passedPawns[side].clear();
        entry.limits[side] = 120;
        entry.pawnAttacks[side] = tables.pawnAttacks(side, ourPawns);
        entry.pawnAttacksSpan[side] = new Bitboard(entry.pawnAttacks[side]);
        // Counts pawns whose step square holds an enemy pawn or is attacked. This method never
        // resets total, so it keeps growing across calls and sides.
        entry.total += ourPawns.shiftByDirection(tables, up).and(theirPawns.or(theirDoubleAttacks)).popCount();
        int score = 0;
        while (remaining.isNonZero()) {
            int square = AttackTables.popLowestBit(remaining);
            int rank = Geometry.relativeRank(side, square, board.rules.maxRank);
            Bitboard opposed = theirPawns.and(tables.forwardRanks(side, square).and(tables.fileOf(square)));
            int stepSquare = square + up;
            // The step square can fall off the board. The blocker set is then empty instead of
            // indexing squareMasks out of range.
            Bitboard blocked = !Limits.isOnGrid(stepSquare) ? AttackTables.emptyBitboard() : theirPawns.and(tables.squareMasks[stepSquare]);
            Bitboard stoppers = theirPawns.and(tables.passedPawnSpan(side, square));
            Bitboard lever = theirPawns.and(tables.captureTable.getAt(side, 1, square));
            // At relative rank 0 for the other side there is no square ahead, so stepSquare is not
            // looked up.
            Bitboard leverPush = Geometry.relativeRank(them, square, board.rules.maxRank) <= 0 ? AttackTables.emptyBitboard() : theirPawns.and(tables.captureTable.getAt(side, 1, stepSquare));
            // On relative rank 0 there is no square behind, and square - up would leave the board.
            boolean doubled = (rank <= 0 ? AttackTables.emptyBitboard() : ourPawns.and(tables.squareMasks[square - up])).isNonZero();
            Bitboard neighbours = ourPawns.and(tables.adjacentFiles(square));
            Bitboard phalanx = neighbours.and(AttackTables.rankOf(square));
            Bitboard support = rank <= 0 ? AttackTables.emptyBitboard() : neighbours.and(AttackTables.rankOf(square - up));
            if (doubled && !ourPawns.and(theirPawns.or(tables.pawnAttacks(them, theirPawns)).shiftByDirection(tables, down)).isNonZero()) {
                score -= 458772;
            }
            boolean backward = Limits.isOnGrid(stepSquare) && !neighbours.and(tables.forwardRanks(them, stepSquare)).isNonZero() && stoppers.and(blocked).isNonZero();
            if (!backward && !blocked.isNonZero()) {
                // The backward span joins pawnAttacksSpan only when the pawn is unblocked and the
                // capture-support condition fails.
                entry.pawnAttacksSpan[side].orAssign(tables.forwardRanks(side, square).and(tables.adjacentFiles(square)));
            }
            boolean passed = !(stoppers.xor(lever).isNonZero() && (stoppers.xor(leverPush).isNonZero() || phalanx.popCount() < leverPush.popCount()) && (!stoppers.equals(blocked) || rank < 4 || !support.shiftByDirection(tables, up).and(theirPawns.or(theirDoubleAttacks).not()).isNonZero()));
            if (passed & !tables.forwardRanks(side, square).and(tables.fileOf(square)).and(ourPawns).isNonZero() && Limits.isOnGrid(stepSquare) && !board.rules.disablePassers) {
                entry.passedPawns[side].orAssign(tables.squareMasks[square]);
            }
            if (support.or(phalanx).isNonZero() && !board.rules.disablePassers) {
                int step = stepSizes[rank];
                // For example, at rank = 3 (step = 11) with phalanx set and opposed empty, base is (1 + 2 - 0) *
                // 11 = 33. With doubleStep on and rank = 1, the result is tripled.
                int base = ((phalanx.isNonZero() ? 1 : 0) + 2 - (opposed.isNonZero() ? 1 : 0)) * step * (rank == 1 && board.rules.doubleStep ? 3 : 1);
                int bonus = support.popCount() * 22 + base;
                // pieceCounts uses 64 slots per side. With 32 occupied squares the threshold is 8, so 9
                // or more in slot 1 replaces bonus.
                if (board.pieceCounts[(side << 6) + 1] > board.occupancy(tables).popCount() / 4) {
                    bonus = support.or(phalanx).popCount() * levelBonus[opposed.isNonZero() ? 1 : 0][rank];
                }
                // Upper 16 bits and lower part are adjusted separately
                score += ((rank - 2) * bonus / 4 << 16) + bonus;
            } else if (!neighbours.isNonZero()) {
                if (opposed.isNonZero() && (ourPawns.and(tables.forwardFile(them, square))).isNonZero() && !theirPawns.and(tables.adjacentFiles(square)).isNonZero()) {
                    score -= (board.rules.heavyPenalties ? 3 : 1) * 3342349;
                } else {
                    score -= (board.rules.heavyPenalties ? 3 : 1) * 983043 + (!opposed.isNonZero() ? 1 : 0) * 1572877;
                }
            } else if (backward) {
                score -= (!opposed.isNonZero() ? 1 : 0) * 1572877 * (AttackTables.FILE_PATTERN.or(AttackTables.FILE_7).and(tables.squareMasks[square]).not().isNonZero() ? 1 : 0) + 1441801;
            }
            if (!support.isNonZero()) {
                score -= (doubled ? 1 : 0) * 3342349 + (AttackTables.hasMultipleBits(lever) ? 1 : 0) * 3801092;
            }
            // adjustments has two entries, so passing this check needs rank of 4 or 5.
            if (!blocked.isNonZero() || rank < 4 || rank > 5) continue;
            score += adjustments[rank - 4];
        }
        // The whole pawn score is doubled when slots 0 and 1 of the side hold equal counts.
        return board.pieceCounts[(side << 6)] == board.pieceCounts[(side << 6) + 1] ? score * 2 : score;
    }

    /**
     * Each array has two entries, indexed by side 0 or 1.
     */
    public static final class PawnEntry {
        public int total;
        public int[] bases;
        public Bitboard[] passedPawns;
        public Bitboard[] pawnAttacks;
        public Bitboard[] pawnAttacksSpan;
        public int[] limits;
        public int[] spans;
        public int[] offsets;
        public long signature;

        public PawnEntry() {
            this.bases = new int[2];
            this.passedPawns = Utils.newBitboards(2);
            this.pawnAttacks = Utils.newBitboards(2);
            this.pawnAttacksSpan = Utils.newBitboards(2);
            this.limits = new int[2];
            this.spans = new int[2];
            this.offsets = new int[2];
        }

        /**
         * Starts from a fixed base and adjusts it per file around square, using our eligible pawn and
         * the enemy pawn found on each file, then pairBonus for whether the file of square is open.
         */
        public int computeCost(AttackTables tables, int side, Board board, int square) {
            int score = 327685;
            int them = side ^ 1;
            Bitboard pawns = board.typePieces(1, 19).and(tables.forwardRanks(them, square).not());
            Bitboard ourEligibleAdjacents = pawns.and(board.sideBoards[side].and(this.pawnAttacks[them].not()));
            Bitboard enemyAdjacents = pawns.and(board.sideBoards[them]);
            // square % 12 takes the file from a 12-wide square index. The clamp keeps strongCol - 1 at
            // 0 or above.
            int strongCol = Utils.clamp(square % 12, 1, board.rules.maxFile - 1);
            // Looks at the file of the square and its two neighbours
            for (int i = strongCol - 1; i <= strongCol + 1; ++i) {
                int ourW;
                Bitboard ours = ourEligibleAdjacents.and(AttackTables.fileMask(i));
                if (ours.isNonZero()) {
                    // A file with no eligible pawn keeps ourW at 0, which selects column 0 of the
                    // tables.
                    ourW = Geometry.relativeRank(side, AttackTables.squareIndexOf(them, ours), board.rules.maxRank);
                } else {
                    ourW = 0;
                }
                int enemyW = 0;
                Bitboard theirs = enemyAdjacents.and(AttackTables.fileMask(i));
                if (theirs.isNonZero()) {
                    enemyW = Geometry.relativeRank(side, AttackTables.squareIndexOf(them, theirs), board.rules.maxRank);
                }
                // The distance is capped at 3 because penaltiesA and penaltiesB have four rows.
                int colDistanceFromEdge = Math.min(BoardEdges.edgeDistance(i, board.rules.maxFile), 3);
                int compensation = Utils.get2D(Scoring.penaltiesA, colDistanceFromEdge, ourW) + 0;
                // Counts double when doubleStep is on and our pawn is on relative rank 0 or 1,
                // including an empty file.
                int weight = 1 + (board.rules.doubleStep && ourW <= 1 ? 1 : 0);
                board.sync();
                score += weight * compensation;
                // When our pawn is exactly one rank behind the enemy's, a weights entry replaces
                // penaltiesB for this file. An enemyW past the seven entries subtracts 0.
                if (Utils.isNonZero(ourW) && ourW == enemyW - 1) {
                    score -= enemyW < Scoring.weights.length ? Scoring.weights[enemyW] : 0;
                    continue;
                }
                score -= Utils.get2D(Scoring.penaltiesB, colDistanceFromEdge, enemyW) + 0;
            }
            score -= Scoring.pairBonus[board.isOnSemiopenFile(tables, side, square) ? 1 : 0][board.isOnSemiopenFile(tables, them, square) ? 1 : 0];
            return score;
        }
    }
}
