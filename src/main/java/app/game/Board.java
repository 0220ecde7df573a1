package app.game;

import moves.Direction;

/**
 * The search board: pieces on the 12-by-10 grid (square = rank * 12 + file, piece = side << 6 |
 * type), the side to move and a chain of frames that makes every move undoable.
 */
public class Board {

    private static final Bitboard[] NO_MASKS = Utils.newBitboards(64);

    /** The state a move changes, one per ply; previous leads back to the loaded position. */
    public static class Frame {
        public int epSquare = 120;
        public int[] kingSquares = {120, 120};
        public int halfMoveClock;
        // Plies since the last capture or pawn move.
        public int enPassantPrev;
        public int lastEpSquare;
        public long materialKey;
        public long hash;
        public long pawnKey;
        public int[] materialScores = new int[2];
        public Bitboard checkers = new Bitboard(0L);
        public int phase;
        public int castling;
        public Bitboard[] attackedBy = Utils.newBitboards(2);
        public Bitboard friendly = new Bitboard(0L);
        // Per-type target limits for quiet checks; none are kept, and the empty sets are shared.
        public Bitboard[] extraMasks = NO_MASKS;
        public Frame previous;
        public int move;
        // The piece the move to this frame took, 0 for none.
        public int captured;
        // 0 not known yet, 1 the side to move has no capture, 2 it has one.
        public int captureState;
    }

    /** Zobrist keys, drawn once per variant. */
    public static class Layout {
        public final long[][] pieceKeys = new long[128][120];
        public final long[] epKeys = new long[12];
        public long sideKey;
        public final long[] castleKeys = new long[16];
        public final long[][] pocketKeys = new long[128][17];
        public long initialPawnKey;

        public Layout(XorShiftRandom random) {
            for (long[] keys : pieceKeys) {
                for (int i = 0; i < keys.length; i++) keys[i] = random.nextLong();
            }
            for (int i = 0; i < epKeys.length; i++) epKeys[i] = random.nextLong();
            sideKey = random.nextLong();
            for (int i = 1; i < castleKeys.length; i++) castleKeys[i] = random.nextLong();
            for (long[] keys : pocketKeys) {
                for (int i = 1; i < keys.length; i++) keys[i] = random.nextLong();
            }
            initialPawnKey = random.nextLong();
        }
    }

    /** Whether the game is decided without looking at the moves, and its value for the side to move. */
    public static class Outcome {
        public final boolean found;
        public final int score;

        public Outcome(boolean found, int score) {
            this.found = found;
            this.score = score;
        }
    }

    public class Options {
        public final Flag flags = new Flag();
    }

    /** Enabled when the variant has a royal king (type 63), which can be checked and mated. */
    public class Flag {
        public boolean isEnabled() {
            return position != null && position.pieceTypes.contains(63);
        }
    }

    public static class Scratch {
        // rows[0]: the value of having no move while not in check, for the side to move.
        public int[] rows = new int[1];
        public boolean wide;
    }

    public Frame frame;
    public Position rules;
    public Position position;
    public final int[] squares;
    public int side;
    public final Bitboard[] bitboards;
    public final Bitboard[] sideBoards;
    public final Bitboard[] pieceBoards;
    // Pieces on the board by piece code, and each side's total at side << 6.
    public final int[] pieceCounts;
    // Pieces in hand by side and type; [side][0] counts them all.
    public final int[][] handCounts;
    public final Bitboard[] typeMasks = Utils.newBitboards(16);
    public final int[] pieceSquares = new int[16];
    public int fullMoveNumber;
    public boolean inCheck;
    public boolean castled;
    public Search.Profile profile;
    public final Options options = new Options();
    public final Scratch scratch = new Scratch();
    public Bitboard area = AttackTables.ALL_SQUARES;
    public long generatedMoves;

    public Board() {
        frame = new Frame();
        squares = new int[120];
        bitboards = Utils.newBitboards(1);
        sideBoards = Utils.newBitboards(2);
        pieceBoards = Utils.newBitboards(64);
        pieceCounts = new int[128];
        handCounts = new int[2][64];
    }

    /** A copy that moves on its own; frames before the current one are shared and never change. */
    public Board(Board other) {
        squares = other.squares.clone();
        bitboards = copy(other.bitboards);
        sideBoards = copy(other.sideBoards);
        pieceBoards = copy(other.pieceBoards);
        pieceCounts = other.pieceCounts.clone();
        handCounts = new int[][] {other.handCounts[0].clone(), other.handCounts[1].clone()};
        frame = copyFrame(other.frame);
        rules = other.rules;
        position = other.position;
        side = other.side;
        fullMoveNumber = other.fullMoveNumber;
        inCheck = other.inCheck;
        castled = other.castled;
        profile = other.profile;
        scratch.rows = other.scratch.rows.clone();
        scratch.wide = other.scratch.wide;
        area = other.area;
    }

    private static Bitboard[] copy(Bitboard[] boards) {
        Bitboard[] result = new Bitboard[boards.length];
        Utils.copyBitboards(result, boards);
        return result;
    }

    private static Frame copyFrame(Frame f) {
        Frame c = new Frame();
        copyState(f, c);
        c.previous = f.previous;
        c.move = f.move;
        c.captured = f.captured;
        c.checkers = new Bitboard(f.checkers);
        c.attackedBy = copy(f.attackedBy);
        c.captureState = f.captureState;
        return c;
    }

    private static void copyState(Frame from, Frame to) {
        to.epSquare = from.epSquare;
        to.kingSquares = from.kingSquares.clone();
        to.halfMoveClock = from.halfMoveClock;
        to.enPassantPrev = from.enPassantPrev;
        to.lastEpSquare = from.lastEpSquare;
        to.materialKey = from.materialKey;
        to.hash = from.hash;
        to.pawnKey = from.pawnKey;
        to.materialScores = from.materialScores.clone();
        to.phase = from.phase;
        to.castling = from.castling;
    }

    public Bitboard occupied() {
        return bitboards[0];
    }

    // ---- placing pieces

    /** Puts piece (side << 6 | type) on square; the flag and original piece matter only to promoted-piece variants. */
    public void addMove(AttackTables tables, PositionEvaluator evaluator, int piece, int square, boolean promoted, int original) {
        put(tables, piece, square);
    }

    /** Adds a piece to its side's hand. */
    public void addReserve(PositionEvaluator evaluator, int piece) {
        handCounts[piece >> 6][piece & 63]++;
        handCounts[piece >> 6][0]++;
    }

    /** A castling right from the FEN; castling is not played by this board, so no right is kept. */
    public void clearPiece(AttackTables tables, int color, int square) {
    }

    private void put(AttackTables tables, int piece, int square) {
        Bitboard bit = tables.squareMasks[square];
        squares[square] = piece;
        bitboards[0].orAssign(bit);
        sideBoards[piece >> 6].orAssign(bit);
        pieceBoards[piece & 63].orAssign(bit);
        pieceCounts[piece]++;
        pieceCounts[piece & 64]++;
    }

    private void remove(AttackTables tables, int square) {
        int piece = squares[square];
        Bitboard clear = tables.squareMasks[square].not();
        squares[square] = 0;
        bitboards[0].andAssign(clear);
        sideBoards[piece >> 6].andAssign(clear);
        pieceBoards[piece & 63].andAssign(clear);
        pieceCounts[piece]--;
        pieceCounts[piece & 64]--;
    }

    // ---- queries

    public Bitboard occupancy(AttackTables tables) {
        return occupied();
    }

    public Bitboard sidePieces(int side, int type) {
        return maskFor(type, side);
    }

    /** Pieces of either type, of both sides. */
    public Bitboard typePieces(int type, int other) {
        return pieceBoards[type].or(pieceBoards[other]);
    }

    /** Whether square's file holds none of side's pawns. */
    public boolean isOnSemiopenFile(AttackTables tables, int side, int square) {
        return !maskFor(1, side).and(tables.fileOf(square)).isNonZero();
    }

    // Scoring calls these around its reads; the board keeps its sets up to date on every move.
    public void prepare() {
    }

    public void sync() {
    }

    public int pieceSquare(int type, int side) {
        return AttackTables.lowestSetBit(maskFor(type, side));
    }

    public Bitboard maskFor(int type, int side) {
        return sideBoards[side].and(pieceBoards[type]);
    }

    public Bitboard bitsOf(int side, int type) {
        return maskFor(type, side);
    }

    public int pieceCount(int side, int type) {
        return pieceCounts[(side << 6) + type];
    }

    /** The side's count of type; the move generator asks it of the opponent's kings. */
    public int castleRights(int side, int type) {
        return pieceCount(side, type);
    }

    /** Whether side holds type in hand (type 0: any piece). */
    public boolean hasPieceType(int side, int type) {
        return handCounts[side][type] > 0;
    }

    /** The type that type promotes to in place, 0 for none. */
    public int typeCount(int type) {
        return position.typeSlot[type];
    }

    public int fileOffset(int type) {
        return position.typeSlot[type];
    }

    public int baseRank(int color) {
        return color == 0 ? 0 : rules.maxRank;
    }

    public int pawnOffset(int side) {
        return Direction.offset(side);
    }

    /** Squares the piece of type on square attacks (its captures). */
    public Bitboard attacksFrom(AttackTables tables, int side, int type, int square) {
        return tables.attacksFrom(side, type, square, occupied());
    }

    /** Squares the piece of type on square may move to without capturing. */
    public Bitboard quietMovesFrom(AttackTables tables, int side, int type, int square) {
        return tables.quietMovesFrom(side, type, square, occupied());
    }

    /** Pieces of bySide that attack a square of mask. */
    public Bitboard checkersOf(AttackTables tables, Bitboard mask, int bySide) {
        Bitboard result = new Bitboard(0L);
        Bitboard pieces = new Bitboard(sideBoards[bySide]);
        while (pieces.isNonZero()) {
            int square = AttackTables.popLowestBit(pieces);
            if (attacksFrom(tables, bySide, squares[square] & 63, square).and(mask).isNonZero()) {
                result.orAssign(tables.squareMasks[square]);
            }
        }
        return result;
    }

    /** Legality is checked move by move (isLegal), so pins do not narrow the targets: the board's area. */
    public Bitboard pinMask(AttackTables tables) {
        return area;
    }

    public Bitboard blockMask(AttackTables tables, int side, int n) {
        return area;
    }

    /** Castling path checks; castling is not played by this board. */
    public boolean isSafe(int rights) {
        return (frame.castling & rights) != 0;
    }

    /** Where side may drop type: any empty square. */
    public Bitboard dropTargets(AttackTables tables, int side, int type) {
        return area.and(occupied().not());
    }

    public void resetCastle() {
    }

    public void restoreState() {
    }

    public void beginMove() {
        generatedMoves++;
    }

    public void resetCheck() {
        inCheck = false;
    }

    /** Attack sets and the values the variant fixes; run once a position is loaded. */
    public void computeAttacks(AttackTables tables, Frame frame) {
        position = rules;
        scratch.rows[0] = rules.stalemateValue;
        Bitboard files = new Bitboard(0L);
        for (int file = 0; file <= rules.maxFile; file++) files.orAssign(AttackTables.fileMask(file));
        Bitboard ranks = new Bitboard(0L);
        for (int rank = 0; rank <= rules.maxRank; rank++) ranks.orAssign(AttackTables.rankMask(rank));
        area = files.and(ranks);
        for (int color = 0; color < 2; color++) {
            Bitboard attacked = new Bitboard(0L);
            Bitboard pieces = new Bitboard(sideBoards[color]);
            while (pieces.isNonZero()) {
                int square = AttackTables.popLowestBit(pieces);
                attacked.orAssign(attacksFrom(tables, color, squares[square] & 63, square));
            }
            frame.attackedBy[color] = attacked;
        }
    }

    // ---- making and unmaking moves

    public void applyMove(AttackTables tables, PositionEvaluator evaluator, Layout layout, int move, Frame next) {
        int from = (move >> 7) & 0x7f;
        int to = move & 0x7f;
        int kind = move & 0x3c000;
        int us = side;
        Frame prev = frame;
        copyState(prev, next);
        next.previous = prev;
        next.move = move;
        next.enPassantPrev++;
        if (prev.epSquare != 120) {
            next.hash ^= layout.epKeys[prev.epSquare % 12];
        }
        next.epSquare = 120;

        int piece = squares[from];
        int captureSquare = kind == 16384 ? to - pawnOffset(us) : to;
        int captured = squares[captureSquare];
        if (captured != 0) {
            remove(tables, captureSquare);
            next.hash ^= layout.pieceKeys[captured][captureSquare];
            next.materialKey ^= layout.pieceKeys[captured][pieceCounts[captured]];
            if ((captured & 63) == 1) {
                next.pawnKey ^= layout.pieceKeys[captured][captureSquare];
            } else if ((captured & 63) != 63) {
                next.materialScores[captured >> 6] -= evaluator.pieceValues[0][captured];
            }
            next.enPassantPrev = 0;
        }
        next.captured = captured;

        remove(tables, from);
        put(tables, piece, to);
        next.hash ^= layout.pieceKeys[piece][from] ^ layout.pieceKeys[piece][to];
        if ((piece & 63) == 1) {
            next.pawnKey ^= layout.pieceKeys[piece][from] ^ layout.pieceKeys[piece][to];
            next.enPassantPrev = 0;
            if (Math.abs(to - from) == 24) {
                int ep = from + pawnOffset(us);
                if (tables.pawnAttacksFrom(us, ep).and(maskFor(1, us ^ 1)).isNonZero()) {
                    next.epSquare = ep;
                    next.hash ^= layout.epKeys[ep % 12];
                }
            }
        }
        if (kind == 49152) {
            int promoted = (us << 6) + ((move >> 18) & 0x3f);
            remove(tables, to);
            put(tables, promoted, to);
            next.hash ^= layout.pieceKeys[piece][to] ^ layout.pieceKeys[promoted][to];
            next.pawnKey ^= layout.pieceKeys[piece][to];
            next.materialKey ^= layout.pieceKeys[piece][pieceCounts[piece]]
                ^ layout.pieceKeys[promoted][pieceCounts[promoted] - 1];
            if ((promoted & 63) != 63) {
                next.materialScores[us] += evaluator.pieceValues[0][promoted];
            }
        }
        side = us ^ 1;
        next.hash ^= layout.sideKey;
        fullMoveNumber++;
        frame = next;
        next.checkers = pieceCount(side, 63) > 0
            ? checkersOf(tables, maskFor(63, side), us)
            : new Bitboard(0L);
    }

    public void undoMove(AttackTables tables, PositionEvaluator evaluator, int move) {
        int from = (move >> 7) & 0x7f;
        int to = move & 0x7f;
        int kind = move & 0x3c000;
        side ^= 1;
        fullMoveNumber--;
        int piece = kind == 49152 ? (side << 6) + 1 : squares[to];
        remove(tables, to);
        put(tables, piece, from);
        if (frame.captured != 0) {
            put(tables, frame.captured, kind == 16384 ? to - pawnOffset(side) : to);
        }
        frame = frame.previous;
    }

    // ---- legality and outcome

    public boolean isCapture(int move) {
        return (move & 0x3c000) == 16384 || ((move & 0x3c000) != 65536 && squares[move & 0x7f] != 0);
    }

    /** Whether the side to move can capture; kept per frame. */
    public boolean hasCapture(AttackTables tables, PositionEvaluator evaluator, Layout layout) {
        if (frame.captureState == 0) {
            frame.captureState = 1;
            for (Object move : MoveGenerator.generateMoves(tables, evaluator, layout, 1, this)) {
                if (isCapture(((ExtMove) move).move)) {
                    frame.captureState = 2;
                    break;
                }
            }
        }
        return frame.captureState == 2;
    }

    /**
     * A generated move is legal unless it leaves the mover's royal king attacked, or, where
     * captures are compulsory, it does not capture while a capture exists.
     */
    public boolean isLegal(AttackTables tables, PositionEvaluator evaluator, Layout layout, int move) {
        if (position.mustCapture && !isCapture(move) && hasCapture(tables, evaluator, layout)) {
            return false;
        }
        if (pieceCount(side, 63) == 0) {
            return true;
        }
        int us = side;
        applyMove(tables, evaluator, layout, move, new Frame());
        boolean safe = !checkersOf(tables, maskFor(63, us), side).isNonZero();
        undoMove(tables, evaluator, move);
        return safe;
    }

    /**
     * Decided positions before any move is looked at: the side to move has lost every piece of the
     * variant's extinction types (extinctionPieceTypes, 0 for all), or a draw by the move counter or by
     * repetition. The score is for the side to move, nearer wins counting more.
     */
    public Outcome checkOutcome(AttackTables tables, PositionEvaluator evaluator, Layout layout, int ply) {
        for (int type : position.extinctionPieceTypes) {
            boolean extinct = type == 0 ? !sideBoards[side].isNonZero() : pieceCount(side, type) == 0;
            if (extinct) {
                int value = position.forcedScore;
                return new Outcome(true, value > 0 ? value - ply : value < 0 ? value + ply : 0);
            }
        }
        if (position.drawMoveLimit > 0 && frame.enPassantPrev >= 2 * position.drawMoveLimit) {
            return new Outcome(true, 0);
        }
        int seen = 1;
        Frame f = frame;
        for (int back = 2; back <= frame.enPassantPrev && f.previous != null && f.previous.previous != null; back += 2) {
            f = f.previous.previous;
            if (f.hash == frame.hash && ++seen >= position.repetitionCount) {
                return new Outcome(true, 0);
            }
        }
        return new Outcome(false, 0);
    }

    /** The value for the side to move when it has no move: mated, or the variant's stalemate value. */
    public int evaluateTerminal(PositionEvaluator evaluator) {
        return frame.checkers.isNonZero() ? -32000 : position.stalemateValue;
    }
}
