/*
 * Extends Board with the views and per-frame copies that the evaluation reads. load must run
 * before each evaluation: it copies the current frame's keys, castling rights, en passant square
 * and material into info, mirrors side and move number into turn and ply, and recomputes psqScore
 * from scratch. The counting and set methods read Board's arrays and masks directly, while Caches
 * hands out lazily created material and pawn entries by key. Most hooks at the end are empty
 * because the board keeps its own state current.
 */
package app.game;

import java.util.function.Supplier;

/**
 * The search board as the evaluation reads it (Evaluator, Material): its sets, counts, frame
 * values and evaluation caches under the names those lines use. load takes the frame values in
 * before each evaluation.
 */
public class GenerationState extends Board {

    /** The current frame's values the evaluation reads. */
    public static class SearchInfo {
        /**
         * load fills this with the frame's material key, and keyHigh with the pawn key.
         */
        public long keyLow;
        public long keyHigh;
        // Pieces pinned to their side's king; legality is checked move by move, so none are kept.
        public Bitboard[] guardMasks = Utils.newBitboards(2);
        public int castlingRights;
        // Plies since the last capture or pawn move.
        public int phase;
        // The counting-rule limit; no variant here counts.
        public int captured;
        /**
         * Holds 120 only until load copies the frame's en passant square over it.
         */
        public int enPassantSquare = 120;
        // Each side's non-pawn material.
        public int[] points = new int[2];
    }

    /** A table of entries by key: each key's slot is shared by every key with the same low bits. */
    public static class Cache<T> {
        private final Object[] slots;
        private final Supplier<T> factory;

        public Cache(int size, Supplier<T> factory) {
            slots = new Object[size];
            this.factory = factory;
        }

        @SuppressWarnings("unchecked")
        public T get(long key) {
            // Masking stands in for a modulo only when the size is a power of two, as 8192 and
            // 16384 are. For example, key 8197 with size 8192 gives 8197 & 8191 = 5. A negative
            // key still gives an index in range, because the mask is non-negative.
            int index = (int) (key & (slots.length - 1));
            // Entries are created on the first lookup of their slot and never reset. A later key
            // with the same low bits receives the same object unchanged.
            if (slots[index] == null) {
                slots[index] = factory.get();
            }
            return (T) slots[index];
        }
    }

    /**
     * One material table and one pawn table per board, each sized as Cache.get's masking requires.
     */
    public static class Caches {
        // Material entries by material key, pawn entries by pawn key.
        public final Cache<Material.HashEntry> materialCache = new Cache<>(8192, Material.HashEntry::new);
        public final Cache<Scoring.PawnEntry> pawnCache = new Cache<>(16384, Scoring.PawnEntry::new);
        // A bias added to every score; none.
        public int tempoScore;
    }

    // The type a piece had before it promoted in place; no variant here keeps it.
    public final int[] originalTypes = new int[120];
    public final int[] castlingRookSquares = new int[16];
    public boolean chess960;
    public SearchInfo info = new SearchInfo();
    public final Caches caches = new Caches();
    // The sum of the pieces' square scores (PositionEvaluator.lineScores), white's view.
    public int psqScore;
    public int turn;
    public int ply;

    public GenerationState() {
    }

    /**
     * Field initializers run after super(other), so info, caches and originalTypes start fresh
     * rather than being taken from other.
     */
    public GenerationState(Board other) {
        super(other);
    }

    /** Takes the current frame's values and the square scores in, before an evaluation. */
    public void load(PositionEvaluator evaluator) {
        info.keyLow = frame.materialKey;
        info.keyHigh = frame.pawnKey;
        info.castlingRights = frame.castling;
        info.phase = frame.enPassantPrev;
        info.enPassantSquare = frame.epSquare;
        // The array reference is shared, not copied, so info.points follows later changes to
        // frame.materialScores.
        info.points = frame.materialScores;
        turn = side;
        ply = fullMoveNumber;
        // Sums lineScores for each occupied square, indexed by the piece code there and by the
        // square. An empty board leaves the score at 0.
        int score = 0;
        Bitboard bits = new Bitboard(occupied());
        while (bits.isNonZero()) {
            int square = AttackTables.popLowestBit(bits);
            score += evaluator.lineScores[squares[square]][square];
        }
        psqScore = score;
    }

    // ---- counts

    /** Side's non-pawn material. */
    public int materialOf(int side) {
        return frame.materialScores[side];
    }

    /** Both sides' non-pawn material. */
    public int gamePhase() {
        return materialOf(0) + materialOf(1);
    }

    /** Side's pieces of type on the board; type 0 counts them all. */
    public int countOf(int side, int type) {
        // Each side has 64 slots, so types must stay below 64. Side 1, type 3 reads index 64 + 3 =
        // 67.
        return pieceCounts[(side << 6) + type];
    }

    public int countOfBoth(int type) {
        return countOf(0, type) + countOf(1, type);
    }

    /** Pieces of type in both hands. */
    public int inBothHands(int type) {
        return handCounts[0][type] + handCounts[1][type];
    }

    /** Side's pieces of type on the board and in hand; type 0 counts them all. */
    public int countWithHand(int side, int type) {
        return countOf(side, type) + handCounts[side][type];
    }

    /** Side's pieces of type in hand. */
    public int inHand(int side, int type) {
        return handCounts[side][type];
    }

    // ---- sets

    public Bitboard sideMask(AttackTables tables) {
        return new Bitboard(area);
    }

    public Bitboard pieceBoard(int side, int type) {
        return maskFor(type, side);
    }

    public Bitboard piecesOf(int side, int type, int other) {
        return maskFor(type, side).or(maskFor(other, side));
    }

    public boolean isEmpty(int square) {
        return squares[square] == 0;
    }

    /** Where type may stand (the whole board). */
    public Bitboard allowedTargets(AttackTables tables, int side, int type) {
        return new Bitboard(area);
    }

    /** Side's soldiers (type 29) across the middle, which also move sideways. */
    public Bitboard sliderRays(AttackTables tables, int side) {
        // Integer division: with maxRank 9, middle is 4, so side 0 passes rank 4 to ranksAhead and
        // side 1 passes rank 5.
        int middle = rules.maxRank / 2;
        return maskFor(29, side).and(tables.ranksAhead(side, side == 0 ? middle : middle + 1));
    }

    /**
     * The pieces that alone stand between square and one of sliders; each such slider whose
     * blocker is not bySide's goes into pinners.
     */
    public Bitboard sliderBlockers(AttackTables tables, Bitboard sliders, int square, Bitboard pinners, int bySide) {
        Bitboard blockers = new Bitboard(0L);
        // The loop pops squares from candidates, leaving the sliders argument as it was.
        Bitboard candidates = new Bitboard(sliders);
        while (candidates.isNonZero()) {
            int from = AttackTables.popLowestBit(candidates);
            // The piece code masked with 63 gives the type. A slider whose empty-board attacks
            // miss square cannot pin and is skipped.
            if (!tables.pseudoAttacks(from, squares[from] & 63).and(tables.squareMasks[square]).isNonZero()) {
                continue;
            }
            Bitboard between = tables.betweenTable.getAt(from, square).and(occupied());
            // Only exactly one occupied square in between makes a blocker. A direct attack (none
            // between) or two or more pieces in between add nothing.
            if (between.isNonZero() && !AttackTables.hasMultipleBits(between)) {
                blockers.orAssign(between);
                if (between.and(sideBoards[bySide]).isNonZero() == false) {
                    pinners.orAssign(tables.squareMasks[from]);
                }
            }
        }
        return blockers;
    }

    // ---- variant values

    /** The value of losing every piece of an extinction type; 32002 when the variant has none. */
    public int markerValue() {
        return position.extinctionPieceTypes.isEmpty() ? 32002 : position.forcedScore;
    }

    /** The value for the side to move of being mated at ply. */
    public int evaluateRoot(PositionEvaluator table, int ply) {
        // A mate at ply 3 scores -MATE + 3, so a mate further from the root scores higher for the
        // side being mated. The table argument is not read.
        return -Search.MATE + ply;
    }

    /** The type type promotes to in place, 0 for none. */
    public int primaryPiece(int type) {
        return typeCount(type);
    }

    public boolean hasRights(int mask) {
        // True when any bit of mask is still set in the frame's castling rights.
        return (frame.castling & mask) != 0;
    }

    public boolean hasMoved(int side) {
        // Always false, for either side.
        return false;
    }

    /** The position's board field in FEN letters, then the side to move. */
    public String fen() {
        StringBuilder text = new StringBuilder();
        // Ranks run from maxRank down to 0 and files from 0 up. Squares are indexed rank * 12 +
        // file, so rank 2, file 3 is index 27.
        for (int rank = rules.maxRank; rank >= 0; rank--) {
            int empty = 0;
            for (int file = 0; file <= rules.maxFile; file++) {
                int piece = squares[rank * 12 + file];
                if (piece == 0) {
                    empty++;
                    continue;
                }
                // A run of empty squares is written before the next piece and again at the rank's
                // end. A run of ten is written as "10".
                if (empty > 0) {
                    text.append(empty);
                }
                empty = 0;
                // Letters are taken from pieceLetters by the full piece code.
                text.append(rules.pieceLetters.charAt(piece));
            }
            if (empty > 0) {
                text.append(empty);
            }
            // The separator goes between ranks only, not after rank 0.
            if (rank > 0) {
                text.append('/');
            }
        }
        // Only the board field and the side to move are written. Castling rights, en passant
        // square and move counters are left out.
        return text.append(side == 0 ? " w" : " b").toString();
    }

    // The evaluation calls these around its reads. The board keeps its sets and counts up to
    // date on every move and no variant here has castling in chess960 or promoted-piece marks, so
    // there is nothing to do.
    public void updateMobility() {
    }

    public void refreshLists() {
    }

    public void refreshCounts() {
    }

    public void refreshScores() {
    }

    public void advance() {
    }

    public void finish() {
    }

    public void updateFlags() {
    }

    public void beginMeasure() {
    }

    public void endMeasure() {
    }

    public void measureHash() {
    }

    public void pieceCountAt() {
    }

    public void endCastling() {
    }

    public void castlingRook(int side) {
    }

    public void checks(int side) {
    }

    /**
     * Both arguments are ignored; the call has no effect.
     */
    public void markPromoted(AttackTables tables, int square) {
    }
}
