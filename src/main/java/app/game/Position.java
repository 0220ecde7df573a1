/*
 * Holds the setup and state of a chess-like game as public fields, with standard chess as the
 * default. These include a 128-character letter table indexed by piece type, Betza move text per
 * type, a FEN start string, and many flags and limits that this code only initialises. The static
 * factories build that default and edit it into variants. setPiece and removePiece keep
 * pieceLetters, pieceSpaces and pieceTypes in step, and PositionCache stores positions by string
 * key after setting their castle flags.
 */
package app.game;

import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;
import java.util.TreeSet;

import text.TextUtils;

public class Position extends Rules {
    public boolean whiteToMove = false;
    public int maxRank = 7;
    public int maxFile = 7;
    public int[][] squareGrid = new int[2][64];
    /**
     * The initializer below fills all 26 slots with empty strings; setPiece clears slot sq - 37
     * for types 37 to 62, which maps onto indices 0 to 25.
     */
    public String[] moveHistory = new String[26];
    {
        Arrays.fill(moveHistory, "");
    }
    /**
     * The six types that have letters in pieceLetters: 1 to 5 and 63.
     */
    public Set<Integer> pieceTypes = new HashSet<Integer>(Arrays.asList(1, 2, 3, 4, 5, 63));
    // Upper-case letters for white in the first 64 slots, lower-case for black in the next 64
    public String pieceLetters = " PNBRQ" + TextUtils.repeat(" ", 57) + "K" + TextUtils.repeat(" ", 0) + " pnbrq" + TextUtils.repeat(" ", 57) + "k" + TextUtils.repeat(" ", 0);
    public String pieceSpaces = TextUtils.repeat(" ", 128);
    public String fen = "rnbqkbnr/pppppppp/8/8/8/8/PPPPPPPP/RNBQKBNR w KQkq - 0 1";
    public Bitboard[][] attackBoards = Utils.newBitboardGrid(2, 64);
    public int searchDepth = 7;
    public TreeSet<Integer> promotionPieces;
    {
        // Sorted in descending order
        promotionPieces = new TreeSet<Integer>(new Comparator<Integer>() {
            @Override
            public int compare(Integer o1, Integer o2) {
                return o2.compareTo(o1);
            }
        });
        // Iteration therefore yields 5, 4, 3, 2; createAntichess adds 35, which then comes first.
        promotionPieces.addAll(Arrays.asList(5, 4, 3, 2));
    }
    public boolean hasEnPassant = false;
    public int[] squareValues = new int[64];
    public int[] squareScores = new int[64];
    public boolean whiteKingsideCastle = true;
    public boolean whiteQueensideCastle = true;
    public int rootDepth = 1;
    public int quietDepth = 1;
    public Bitboard notEdgeMask = AttackTables.ALL_SQUARES;
    public boolean useTable = true;
    public int checkDepth = 6;
    public int nullMoveReduction = 2;
    public int aspirationWindow = 4;
    public int lastSquare = 63;
    public int razorMargin = 4;
    public int blackKingSquare = 63;
    public boolean useQuiescence = true;
    public boolean useHistory = true;
    public boolean useKillers = false;
    public boolean useFutility = false;
    public boolean useLmr = false;
    public boolean useNullPruning = false;
    /**
     * Both frontiers hold the same Bitboard object as notEdgeMask, so a change inside it shows
     * through all three fields.
     */
    public Bitboard whiteFrontier = notEdgeMask;
    public Bitboard blackFrontier = notEdgeMask;
    public boolean inCheck = false;
    public int ply = 0;
    public int searchStep = 1;
    public boolean stopSearch = false;
    public Bitboard checkers = AttackTables.emptyBitboard();
    public int drawMoveLimit = 50;
    public int repetitionCount = 3;
    public boolean repeated = false;
    public int score = 0;
    public int alpha = -32000;
    public boolean cutoff = false;
    public int beta = 32002;
    public Set<Integer> extinctionPieceTypes = new HashSet<Integer>();
    public Bitboard pinned = AttackTables.emptyBitboard();
    public Bitboard discovered = AttackTables.emptyBitboard();
    public int moveIndex = 0;
    public boolean canCastleA = true;
    public boolean canCastleB = true;
    // Read by the loader, the move generator and the piece values.
    public int colorBase = 63;
    public boolean castlingRights = true;
    public int attackRows = 4;
    public int baseSquare = 0;
    public int enPassant = 0;
    public boolean hashAttacks = false;
    public boolean skipLeaper = false;
    public int leaperType = 7;
    public int leapFile = 1;
    public int leapRank = 1;
    public boolean wrapAllowed = true;
    public boolean secondLeap = true;
    public int[] slotLimit = new int[64];
    public int[] typeSlot = new int[64];
    {
        // promotedTypes is inherited; after this it refers to the same array as typeSlot, so a
        // write through either name is seen by both.
        promotedTypes = typeSlot;
    }
    public boolean castlingEnabled = false;
    public boolean isEndgame = false;
    public boolean isMidgame = true;
    // Value for the side to move once it has lost every piece of the extinctionPieceTypes types.
    public int forcedScore = 0;
    // Value for the side to move when it has no legal move and is not in check.
    public int stalemateValue = 0;
    public boolean mustCapture = false;
    // Betza text of each piece type.
    public String[] pieceMoves = new String[64];
    {
        // Only these six types get text; other slots stay null unless a factory fills them.
        pieceMoves[1] = "fmWfceF";
        pieceMoves[2] = "N";
        pieceMoves[3] = "B";
        pieceMoves[4] = "R";
        pieceMoves[5] = "Q";
        pieceMoves[63] = "K";
    }

    /** Antichess: captures are compulsory, the king is an ordinary piece (type 35) and a pawn may
     * promote to it, there is no castling, and losing every piece or having no move wins. */
    public static Position createAntichess() {
        Position position = new Position();
        // The K and k letters move from type 63 to type 35, and 63 leaves pieceTypes.
        position.removePiece(63);
        position.setPiece(35, 'k');
        position.pieceMoves[35] = "K";
        position.promotionPieces.add(35);
        position.fen = "rnbqkbnr/pppppppp/8/8/8/8/PPPPPPPP/RNBQKBNR w - - 0 1";
        position.castlingRights = false;
        position.castlingEnabled = false;
        position.mustCapture = true;
        position.extinctionPieceTypes.add(0);
        position.forcedScore = 32000;
        position.stalemateValue = 32000;
        // Must follow the stalemateValue assignment, since it copies that 32000 into slot 0 of the
        // inherited rankLimit array.
        position.rankLimit[0] = position.stalemateValue;
        return position;
    }

    public static Position createVariant() {
        Position position = new Position();
        // Drops types 3 and 5, the B and Q letters, and adds type 9 as S/s and type 6 as M/m.
        position.removePiece(3);
        position.removePiece(5);
        position.setPiece(9, 's');
        position.setPiece(6, 'm');
        position.fen = "rnsmksnr/8/pppppppp/8/8/PPPPPPPP/8/RNSKMSNR w - - 0 1";
        position.searchDepth = 5;
        // Cleared first, so 6 becomes the only promotion type rather than joining 5, 4, 3, 2.
        position.promotionPieces.clear();
        position.promotionPieces.addAll(Arrays.asList(6));
        position.whiteQueensideCastle = false;
        position.useTable = false;
        position.drawMoveLimit = 0;
        position.moveIndex = 1;
        return position;
    }

    /**
     * Puts the letter in upper case at slot sq and in lower case at slot sq + 64, so setPiece(35,
     * 'k') gives K at 35 and k at 99. It also blanks those two slots of pieceSpaces and records sq
     * in pieceTypes; sq outside 0 to 63 makes setCharAt throw.
     */
    public final void setPiece(int sq, char piece) {
        StringBuilder pl = new StringBuilder(pieceLetters);
        pl.setCharAt(sq + 0, Character.toUpperCase(piece));
        pl.setCharAt(sq + 64, Character.toLowerCase(piece));
        pieceLetters = pl.toString();
        StringBuilder ps = new StringBuilder(pieceSpaces);
        ps.setCharAt(sq + 0, Character.toUpperCase(' '));
        ps.setCharAt(sq + 64, Character.toLowerCase(' '));
        pieceSpaces = ps.toString();
        pieceTypes.add(sq);
        if (sq >= 37 && sq <= 62) {
            moveHistory[sq - 37] = "";
        }
    }

    /**
     * Blanks both letter slots of type sq and drops it from pieceTypes; an absent type leaves the
     * set unchanged.
     */
    public final void removePiece(int sq) {
        StringBuilder pl = new StringBuilder(pieceLetters);
        pl.setCharAt(0 + sq, ' ');
        pl.setCharAt(64 + sq, ' ');
        pieceLetters = pl.toString();
        StringBuilder ps = new StringBuilder(pieceSpaces);
        ps.setCharAt(0 + sq, ' ');
        ps.setCharAt(64 + sq, ' ');
        pieceSpaces = ps.toString();
        pieceTypes.remove(sq);
    }

    /**
     * add overwrites the position's castle flags before storing it, and a repeated key replaces
     * the earlier entry.
     */
    public static class PositionCache extends HashMap<String, Position> {
        public void add(String key, Position position) {
            boolean safe = true;
            // Every piece type must be in this list and have empty attack boards in both rows;
            // type 63 passes only while blackKingSquare is 63. The first failure ends the loop,
            // and an empty pieceTypes leaves safe true.
            for (int sq : position.pieceTypes) {
                boolean okSquare =
                        (sq < 6 || sq == 35 || sq == 26 || sq == 12 || sq == 13 || (sq == 63
                                && position.blackKingSquare == 63))
                                && !position.attackBoards[0][sq].isNonZero()
                                && !position.attackBoards[1][sq].isNonZero();
                if (!okSquare) {
                    safe = false;
                    break;
                }
            }
            position.canCastleA = safe && !position.checkers.isNonZero();
            // Same test with SafeSquareFilter's own type list; allMatch is true on an empty set,
            // so then checkers alone decides.
            position.canCastleB = !Utils.allMatch(position.pieceTypes, new SafeSquareFilter(position)) || position.checkers.isNonZero() ? false : true;
            put(key, position);
        }
    }
}
