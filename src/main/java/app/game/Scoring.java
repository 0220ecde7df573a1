package app.game;

import geometry.BoardEdges;

import java.util.Objects;

import geometry.Geometry;
import moves.Direction;
import app.util.Limits;

public class Scoring {
    /**
     * Indexed by my - 4 at the end of the pawn loop, so only relative ranks 4 and 5 have an entry.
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
     * The first index is whether S controls the square and the second is whether the other side
     * does.
     */
    public static final int[][] pairBonus = new int[][]{{655339, 65529}, {-196608, -262135}};
    public static final int[][] levelBonus = new int[][]{{5, 10, 20, 55, 55, 100, 80}, {-10, 5, -10, 5, 25, 40, 30}};

    // Scores the pawns of side S and records their attack sets in W.
    public static int evaluate(AttackTables C, int S, Board B, ScoreState W) {
        B.prepare();
        int fo = S ^ 1;
        int mf = Direction.pawnStep(S);
        int fz = -mf;
        // p is emptied one bit per iteration by popLowestBit. l is built the same way but stays
        // whole for neighbour and blocker lookups.
        Bitboard p = B.pieces[S].and(B.byType[1]);
        Bitboard l = B.pieces[S].and(B.byType[1]);
        Bitboard i = B.sidePieces(fo, 1);
        Bitboard v = C.sideAttacks(fo, i);
        W.attacks[S].clear();
        W.limits[S] = 120;
        W.reach[S] = C.pawnAttacks(S, l);
        W.masks[S] = new Bitboard(W.reach[S]);
        // Counts pawns whose step square holds an enemy pawn or is attacked. This method never
        // resets total, so it keeps growing across calls and sides.
        W.total += l.shiftByDirection(C, mf).and(i.or(v)).popCount();
        int n = 0;
        while (p.isNonZero()) {
            int m = AttackTables.popLowestBit(p);
            int my = Geometry.relativeRank(S, m, B.rules.ranks);
            Bitboard eq = i.and(C.backwardMask(S, m).and(C.singleBitAt(m)));
            int appMf = m + mf;
            // The step square can fall off the board. The blocker set is then empty instead of
            // indexing squareBits out of range.
            Bitboard appraised = !Limits.isValid(appMf) ? AttackTables.emptyBitboard() : i.and(C.squareBits[appMf]);
            Bitboard g = i.and(C.knightAttacks(S, m));
            Bitboard revealedEnemiesDirect = i.and(C.hopperSetH.lookup(S, 1, m));
            // At relative rank 0 for the other side there is no square ahead, so appMf is not
            // looked up.
            Bitboard revealedEnemiesBehind = Geometry.relativeRank(fo, m, B.rules.ranks) <= 0 ? AttackTables.emptyBitboard() : i.and(C.hopperSetH.lookup(S, 1, appMf));
            // On relative rank 0 there is no square behind, and m - mf would leave the board.
            boolean aT = (my <= 0 ? AttackTables.emptyBitboard() : l.and(C.squareBits[m - mf])).isNonZero();
            Bitboard L = l.and(C.bothDirections(m));
            Bitboard AT = L.and(AttackTables.rankMaskAt(m));
            Bitboard MD = my <= 0 ? AttackTables.emptyBitboard() : L.and(AttackTables.rankMaskAt(m - mf));
            if (aT && !l.and(i.or(C.pawnAttacks(fo, i)).shiftByDirection(C, fz)).isNonZero()) {
                n -= 458772;
            }
            boolean should = Limits.isValid(appMf) && !L.and(C.backwardMask(fo, appMf)).isNonZero() && g.and(appraised).isNonZero();
            if (!should && !appraised.isNonZero()) {
                // The backward span joins masks only when the pawn is unblocked and the
                // capture-support condition fails.
                W.masks[S].orAssign(C.backwardMask(S, m).and(C.bothDirections(m)));
            }
            boolean passerCandidate = !(g.xor(revealedEnemiesDirect).isNonZero() && (g.xor(revealedEnemiesBehind).isNonZero() || AT.popCount() < revealedEnemiesBehind.popCount()) && (!g.equals(appraised) || my < 4 || !MD.shiftByDirection(C, mf).and(i.or(v).not()).isNonZero()));
            if (passerCandidate & !C.backwardMask(S, m).and(C.singleBitAt(m)).and(l).isNonZero() && Limits.isValid(appMf) && !B.rules.disablePassers) {
                W.attacks[S].orAssign(C.squareBits[m]);
                Objects.toString(W.attacks[S]);
            }
            if (MD.or(AT).isNonZero() && !B.rules.disablePassers) {
                int uw = stepSizes[my];
                // For example, at my = 3 (uw = 11) with AT set and eq empty, base is (1 + 2 - 0) *
                // 11 = 33. With doubleStep on and my = 1, the result is tripled.
                int base = ((AT.isNonZero() ? 1 : 0) + 2 - (eq.isNonZero() ? 1 : 0)) * uw * (my == 1 && B.rules.doubleStep ? 3 : 1);
                int bonus = MD.popCount() * 22 + base;
                // counts uses 64 slots per side. With 32 occupied squares the threshold is 8, so 9
                // or more in slot 1 replaces bonus.
                if (B.counts[(S << 6) + 1] > B.occupancy(C).popCount() / 4) {
                    bonus = MD.or(AT).popCount() * levelBonus[eq.isNonZero() ? 1 : 0][my];
                }
                // Upper 16 bits and lower part are adjusted separately
                n += ((my - 2) * bonus / 4 << 16) + bonus;
                uw = stepSizes[my];
                p.toString();
                l.toString();
                C.bothDirections(m).toString();
                L.toString();
                MD.toString();
                AttackTables.rankMaskAt(m - mf).toString();
                MD.popCount();
            } else if (!L.isNonZero()) {
                if (eq.isNonZero() && (l.and(C.offsetMask(fo, m))).isNonZero() && !i.and(C.bothDirections(m)).isNonZero()) {
                    n -= (B.rules.heavyPenalties ? 3 : 1) * 3342349;
                } else {
                    n -= (B.rules.heavyPenalties ? 3 : 1) * 983043 + (!eq.isNonZero() ? 1 : 0) * 1572877;
                }
            } else if (should) {
                n -= (!eq.isNonZero() ? 1 : 0) * 1572877 * (AttackTables.FILE_PATTERN.or(AttackTables.OUTER_PATTERN).and(C.squareBits[m]).not().isNonZero() ? 1 : 0) + 1441801;
            }
            if (!MD.isNonZero()) {
                n -= (aT ? 1 : 0) * 3342349 + (AttackTables.hasMultipleBits(revealedEnemiesDirect) ? 1 : 0) * 3801092;
            }
            // adjustments has two entries, so passing this check needs my of 4 or 5.
            if (!appraised.isNonZero() || my < 4 || my > 5) continue;
            n += adjustments[my - 4];
        }
        // The whole pawn score is doubled when slots 0 and 1 of side S hold equal counts.
        return B.counts[(S << 6)] == B.counts[(S << 6) + 1] ? n * 2 : n;
    }

    /**
     * Each array has two entries, indexed by side 0 or 1.
     */
    public static final class ScoreState {
        public int total;
        public int[] bases;
        public Bitboard[] attacks;
        public Bitboard[] reach;
        public Bitboard[] masks;
        public int[] limits;
        public int[] spans;
        public int[] offsets;
        public long signature;
        // The evaluation's names for attacks (passed pawns), reach and masks: the same arrays.
        public Bitboard[] counts;
        public Bitboard[] pawnAttacks;
        public Bitboard[] pawnAttacksSpan;

        public ScoreState() {
            this.bases = new int[2];
            this.attacks = Utils.newBitboards(2);
            this.reach = Utils.newBitboards(2);
            this.masks = Utils.newBitboards(2);
            this.counts = this.attacks;
            this.pawnAttacks = this.reach;
            this.pawnAttacksSpan = this.masks;
            this.limits = new int[2];
            this.spans = new int[2];
            this.offsets = new int[2];
        }

        /**
         * Starts from a fixed base and adjusts it per file around m, using our eligible pawn and
         * the enemy pawn found on each file, then pairBonus for control of m.
         */
        public int computeCost(AttackTables C, int S, Board B, int m) {
            int n = 327685;
            int fo = S ^ 1;
            Bitboard f = B.typePieces(1, 19).and(C.backwardMask(fo, m).not());
            Bitboard ourEligibleAdjacents = f.and(B.pieces[S].and(this.reach[fo].not()));
            Bitboard enemyAdjacents = f.and(B.pieces[fo]);
            // m % 12 takes the file from a 12-wide square index. The clamp keeps strongCol - 1 at
            // 0 or above.
            int strongCol = Utils.clamp(m % 12, 1, B.rules.files - 1);
            // Looks at the file of the square and its two neighbours
            for (int i = strongCol - 1; i <= strongCol + 1; ++i) {
                int ourW;
                Bitboard Q = ourEligibleAdjacents.and(AttackTables.bit(i));
                if (Q.isNonZero()) {
                    // A file with no eligible pawn keeps ourW at 0, which selects column 0 of the
                    // tables.
                    ourW = Geometry.relativeRank(S, AttackTables.squareIndexOf(fo, Q), B.rules.ranks);
                } else {
                    ourW = 0;
                }
                int enemyW = 0;
                Bitboard R = enemyAdjacents.and(AttackTables.bit(i));
                if (R.isNonZero()) {
                    enemyW = Geometry.relativeRank(S, AttackTables.squareIndexOf(fo, R), B.rules.ranks);
                }
                // The distance is capped at 3 because penaltiesA and penaltiesB have four rows.
                int colDistanceFromEdge = Math.min(BoardEdges.edgeDistance(i, B.rules.files), 3);
                int compensation = Utils.get2D(Scoring.penaltiesA, colDistanceFromEdge, ourW) + 0;
                // Counts double when doubleStep is on and our pawn is on relative rank 0 or 1,
                // including an empty file.
                int weight = 1 + (B.rules.doubleStep && ourW <= 1 ? 1 : 0);
                B.sync();
                n += weight * compensation;
                // When our pawn is exactly one rank behind the enemy's, a weights entry replaces
                // penaltiesB for this file. An enemyW past the seven entries subtracts 0.
                if (Utils.isNonZero(ourW) && ourW == enemyW - 1) {
                    n -= enemyW < Scoring.weights.length ? Scoring.weights[enemyW] : 0;
                    continue;
                }
                n -= Utils.get2D(Scoring.penaltiesB, colDistanceFromEdge, enemyW) + 0;
            }
            n -= Scoring.pairBonus[B.controls(C, S, m) ? 1 : 0][B.controls(C, fo, m) ? 1 : 0];
            return n;
        }
    }
}
