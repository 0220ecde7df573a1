/*
 * Holds a game's board, its move history and three move-list signals that are rebuilt from fetch
 * objects over this game after every change. play applies one move, records it and rebuilds the
 * signals. loadFrom parses a FEN-like text into a new board, then recomputes attacks, hash, pawn
 * key, material key and material scores before rebuilding the signals. The copy constructor clones
 * the board and gives the copy a new search profile seeded with the moves generated from that
 * board. The settings-only constructor leaves board and the signals null, so loadFrom must run
 * before play or containsMove.
 */
package app.game;

import kotlin.ranges.IntRange;
import app.signal.Signal;
import app.signal.Signals;
import app.util.Limits;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class Game {
    /**
     * Final and shared by every method here; it supplies the attack tables, evaluator, layout,
     * rules and profile.
     */
    public final Settings settings;

    public Board board;
    public List<Integer> history = new ArrayList<>();
    /**
     * All three signals are replaced together in refreshObservables, so a reference held from
     * before a move or load still describes the old position.
     */
    public Signal<List<ExtMove>> legalMoves;
    public Signal<List<ExtMove>> candidateMoves;
    public Signal<List<ExtMove>> rankedMoves;

    public boolean containsMove(int move) {
        // Membership is tested against the ranked list, not against legalMoves.
        return Utils.containsFrom(rankedMoves.get(), move);
    }

    public void play(int move) {
        // applyMove is handed a new empty frame each time.
        Board.Frame newHead = new Board.Frame();
        board.applyMove(settings.attackTables, settings.evaluator, settings.layout, move, newHead);
        history.add(move);
        refreshObservables();
    }

    public final void refreshObservables() {
        legalMoves = Signals.of(new LegalFetch(this));
        candidateMoves = Signals.of(new CandidateFetch(this));
        rankedMoves = Signals.of(new RankedFetch(this));
    }

    /// Load a game state from a string.
    public void loadFrom(String algFen) {
        // Starts from a new board and an empty history, so nothing from an earlier position
        // survives.
        board = new GenerationState();
        history.clear();
        Board board = this.board;
        Settings settings = this.settings;
        Board.Layout layout = settings.layout;
        AttackTables attacks = settings.attackTables;
        PositionEvaluator evaluator = settings.evaluator;
        Position rules = settings.rules;

        Board.Frame fr = new Board.Frame();
        Search.Profile prof = settings.profile;
        board.frame = fr;
        board.rules = rules;
        // Squares sit on rows of 12, and placement starts at file 0 of the top rank; with maxRank
        // 7 that is square 84.
        int sq = rules.maxRank * 12;
        Utils.TokenReader reader = new Utils.TokenReader(algFen);
        Character ch;
        while (true) {
            ch = reader.nextChar();
            if (ch == null || Character.isSpaceChar(ch)) {
                break;
            }
            // A digit skips empty squares, and a second digit makes a two-digit count, so "10"
            // adds 10 to sq.
            if (Character.isDigit(ch)) {
                if (Character.isDigit(reader.peekChar())) {
                    sq += 10 * (ch - '0');
                    ch = reader.nextChar();
                }
                sq += 1 * (ch - '0');
                continue;
            }
            if (ch != '/') {
                // A piece that would land outside the squares array ends placement.
                if (sq < 0 || sq >= board.squares.length) {
                    break;
                }
                int idx = board.rules.pieceLetters.indexOf(ch);
                // A character is tried in pieceLetters and then in pieceSpaces. A '+' followed by
                // a piece letter takes the branch below, '[' ends placement, and any other unknown
                // character is ignored without moving sq.
                if (idx == -1 && (idx = board.rules.pieceSpaces.indexOf(ch)) == -1) {
                    int parsedIdx;
                    if (ch != '+' || (parsedIdx = board.rules.pieceLetters.indexOf(reader.peekChar())) == -1) {
                        if (ch == '[') {
                            break;
                        }
                        continue;
                    }
                    reader.nextChar();
                    // The colour bits of the parsed index (its multiple of 64) are kept, and its
                    // low six bits are replaced by fileOffset of them; the unmodified index is
                    // passed as the last argument.
                    board.addMove(attacks, evaluator, (parsedIdx >> 6 << 6) + board.fileOffset(parsedIdx & 63), sq, true, parsedIdx);
                } else {
                    // A trailing '~' is consumed, and it makes the flag argument true.
                    if (reader.peekChar() == '~') {
                        ch = reader.nextChar();
                    }
                    board.addMove(attacks, evaluator, idx, sq, ch == '~', 0);
                }
                sq++;
                continue;
            }
            // Rank separator: move back to the first file of the next rank down
            sq += (11 - board.rules.maxFile) - 24;
            // With maxFile 7 the step is -20: after eight squares from 84, sq is 92 and becomes
            // 72, which is file 0 of the next rank. Leaving the grid ends placement.
            if (!Limits.isOnGrid(sq)) {
                break;
            }
        }

        // When placement stopped on a character other than a space, for example '[', the rest of
        // the field lists reserve pieces; ']' and unknown letters are skipped.
        if (!Character.isSpaceChar(ch)) {
            while ((ch = reader.nextChar()) != null && !Character.isSpaceChar(ch)) {
                if (ch == ']') continue;
                int idx = board.rules.pieceLetters.indexOf(ch);
                if (idx != -1) {
                    board.addReserve(evaluator, idx);
                }
            }
        }

        // Only 'b' selects side 1; any other character gives side 0.
        board.side = reader.nextChar() != 'b' ? 0 : 1;

        reader.nextChar();
        // 120 marks "none" for the en passant square and both king squares until the fields below
        // set them.
        board.frame.epSquare = 120;
        board.frame.kingSquares[0] = 120;
        board.frame.kingSquares[1] = 120;
        // The castling field is read only when the next character is not a digit.
        if (!Character.isDigit(reader.peekChar())) {
            while ((ch = reader.nextChar()) != null && !Character.isSpaceChar(ch)) {
                int color = Character.isLowerCase(ch) ? 1 : 0;
                int kingPiece = board.rules.colorBase + (color << 6);
                Character c = Character.toUpperCase(ch);

                if (c == 'K') {
                    // 'K' scans leftward from file 11 of the base rank for kingPiece and stops at
                    // file 0. 'Q' scans rightward from file 0 and stops at file 11. Any letter
                    // from 'A' up to 'A' plus maxFile names its file directly.
                    sq = board.baseRank(color) * 12 + 11;
                    while (sq > board.baseRank(color) * 12 && board.squares[sq] != kingPiece) sq--;
                } else if (c == 'Q') {
                    sq = board.baseRank(color) * 12 + 0;
                    while (sq < board.baseRank(color) * 12 + 11 && board.squares[sq] != kingPiece) sq++;
                } else if (c >= 'A' && c <= 'A' + board.rules.maxFile) {
                    sq = board.baseRank(color) * 12 + (c - 'A');
                } else {
                    continue;
                }

                // Only the first castling letter for a colour sets kingSquares: it takes the
                // single attackRows piece on the base rank when exactly one is there, and
                // otherwise rules.baseSquare on that rank.
                if (board.rules.castlingRights && board.frame.kingSquares[color] == 120) {
                    Bitboard pieceAttacks = board.bitsOf(color, rules.attackRows)
                            .and(AttackTables.rankMask(board.baseRank(color)));
                    board.frame.kingSquares[color] = (pieceAttacks.isNonZero() && !AttackTables.hasMultipleBits(pieceAttacks))
                            ? AttackTables.lowestSetBit(pieceAttacks)
                            : rules.baseSquare + board.baseRank(color) * 12;
                }

                // clearPiece runs only when the chosen square holds that colour's kingPiece.
                if (board.rules.castlingRights && board.squares[sq] == kingPiece) {
                    board.clearPiece(attacks, color, sq);
                }
            }
            // When rules.enPassant is set and a digit follows, the number is read as the half-move
            // clock instead of an en passant square.
            if (Utils.isNonZero(rules.enPassant) && Character.isDigit(reader.peekChar())) {
                board.frame.halfMoveClock = reader.nextInt();
            } else {
                ch = reader.nextChar();
                if (ch != null && ch >= 'a' && ch <= 'a' + board.rules.maxFile) {
                    Character rank = reader.nextChar();
                    if (rank != null && rank >= '1' && rank <= '1' + board.rules.maxRank) {
                        // For example, "e3" gives (2 * 12) + 4 = 28.
                        board.frame.epSquare = (rank - '1') * 12 + (ch - 'a');
                        // Keep the en passant square only if a capture onto it is actually possible
                        boolean valid = attacks.pawnAttacksFrom(board.side ^ 1, board.frame.epSquare).and(board.bitsOf(board.side, 1)).isNonZero()
                                && board.bitsOf(board.side ^ 1, 1).and(attacks.squareMasks[board.pawnOffset(board.side ^ 1) + board.frame.epSquare]).isNonZero()
                                && !board.bitboards[0].and(attacks.squareMasks[board.frame.epSquare].or(attacks.squareMasks[board.pawnOffset(board.side) + board.frame.epSquare])).isNonZero();
                        if (!valid) {
                            board.frame.epSquare = 120;
                        }
                    }
                }
            }
        }

        // The next non-space character is written back one position earlier in the buffer, so the
        // two number reads below start from it.
        reader.skipWhitespace();
        ch = reader.nextChar();
        reader.pos--;
        reader.buffer.setCharAt(reader.pos, ch);
        reader.skipWhitespace();
        board.frame.enPassantPrev = reader.nextInt();
        board.fullMoveNumber = reader.nextInt();
        // The move number is turned into a ply count: move 1 with side 0 gives 0, and move 10 with
        // side 1 gives 19.
        board.fullMoveNumber = Math.max(board.fullMoveNumber - 1, 0) * 2 + (board.side == 1 ? 1 : 0);
        // When both values are nonzero, enPassantPrev moves into lastEpSquare and is reset to 0.
        if (Utils.isNonZero(board.frame.halfMoveClock) && Utils.isNonZero(board.frame.enPassantPrev)) {
            board.frame.lastEpSquare = board.frame.enPassantPrev;
            board.frame.enPassantPrev = 0;
        }
        board.inCheck = false;
        board.castled = false;
        board.profile = prof;

        Board.Frame newFrame = board.frame;
        newFrame.materialKey = 0L;
        newFrame.hash = 0L;
        newFrame.pawnKey = layout.initialPawnKey;
        newFrame.materialScores[1] = 0;
        newFrame.materialScores[0] = 0;
        // Checkers are computed only when the side to move has a piece of type 63; otherwise the
        // set is empty.
        newFrame.checkers = Utils.isNonZero(board.pieceCount(board.side, 63))
                ? board.checkersOf(attacks, board.maskFor(63, board.side), board.side ^ 1)
                : new Bitboard(0L);
        newFrame.phase = 0;
        board.computeAttacks(attacks, newFrame);

        // Occupied squares are popped from a separate Bitboard built from bitboards[0].
        Bitboard bits = new Bitboard(board.bitboards[0]);
        while (bits.isNonZero()) {
            sq = AttackTables.popLowestBit(bits);
            int pc = board.squares[sq];
            // Every piece enters the hash. Type 1 also enters the pawn key, and types other than 1
            // and 63 add their value to the material score of colour pc >> 6.
            newFrame.hash ^= layout.pieceKeys[pc][sq];
            int type = pc & 63;
            if (type == 1) {
                newFrame.pawnKey ^= layout.pieceKeys[pc][sq];
            } else if (type != 63) {
                newFrame.materialScores[pc >> 6] += evaluator.pieceValues[0][pc];
            }
        }

        if (newFrame.epSquare != 120) {
            // The en passant key depends only on the file, square % 12.
            newFrame.hash ^= layout.epKeys[newFrame.epSquare % 12];
        }
        if (board.side == 1) {
            newFrame.hash ^= layout.sideKey;
        }
        newFrame.hash ^= layout.castleKeys[newFrame.castling];

        // The material key XORs one key for each count index from 0 to count - 1, so it depends on
        // how many pieces of each kind there are, not on where they stand.
        Iterator iterator = new IntRange(0, 1).iterator();
        while (iterator.hasNext()) {
            int color = (Integer) iterator.next();
            for (int pc = 1; pc <= 63; pc++) {
                int piece = (color << 6) + pc;
                for (int idx = 0; idx < board.pieceCounts[piece]; idx++) {
                    newFrame.materialKey ^= layout.pieceKeys[piece][idx];
                }
                if (board.rules.hashAttacks) {
                    newFrame.hash ^= layout.pocketKeys[piece][board.handCounts[color][pc]];
                }
            }
        }

        // The signals are rebuilt last, after the frame is complete.
        refreshObservables();
    }

    /// Copy constructor
    public Game(Game other) {
        Board board = new GenerationState(other.board);
        this.board = board;

        // The copy gets a new, reset profile linked to its board in both directions, and the
        // settings are rebuilt around that profile.
        Search.Profile prof = new Search.Profile();
        prof.reset();
        Settings updated = new Settings(other.settings, prof);
        board.profile = prof;
        prof.board = board;
        final List<Search.Entry> entries = prof.entries;
        entries.clear();

        final var attacks = updated.attackTables;
        final var evaluator = updated.evaluator;
        final var layout = updated.layout;

        final List<ExtMove> available = (ArrayList<ExtMove>) MoveGenerator.generateMoves(
                attacks,
                evaluator,
                layout,
                6,
                board);

        // One search entry is added for each generated move, in generation order.
        for (final var move : available) {
            entries.add(new Search.Entry(move.move));
        }
        this.settings = updated;

        // The history goes into a new list, so later moves in either game do not change the
        // other's history.
        history = new ArrayList<>(other.history);
        refreshObservables();
    }

    /// Creates a game with the given settings.
    public Game(Settings settings) {
        // board and the signals stay null and history empty until loadFrom is called.
        this.settings = settings;
    }
}
