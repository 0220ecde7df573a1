/*
 * Tests the antichess rules on an 8 by 8 board where Cell.of takes the row first and the column
 * second, both from zero, so Cell.of(1, 4) is e2. AntichessRules keeps two positions, its board of
 * piece types and the engine position in gameSearch, and setUp writes the same position to both.
 * The tests cover forced captures, undo, promotion to a king, both ways to win, en passant, the
 * fifty-move draw, the daily opening and copies.
 */
package engine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.di.AntichessRules;
import app.di.InitialBoardSetup;
import app.di.PieceSideResolver;
import com.rensalix.serializable.antichess.models.AntichessPieceMove;
import com.rensalix.serializable.antichess.models.AntichessPieceType;
import com.rensalix.serializable.move.PieceMove;
import com.rensalix.serializable.side.GameSide;
import com.rensalix.serializable.tile.Cell;
import logging.LogConfig;
import logging.LogLevel;
import logging.LogWriterFactory;
import org.junit.Test;
import outcome.CheckState;
import pieces.SideResolver;

public class AntichessRulesTest {
  static AntichessRules rules() {
    LogConfig config = new LogConfig();
    // Only errors are logged, keeping test output quiet.
    config.level = LogLevel.ERROR;
    AntichessRules rules = new AntichessRules(new InitialBoardSetup(), (SideResolver) new PieceSideResolver(), new LogWriterFactory(config));
    // reset gives the starting position, which the first tests rely on for their 20 moves.
    rules.reset();
    return rules;
  }

  static PieceMove move(AntichessRules rules, int r1, int c1, int r2, int c2) {
    // Arguments are the row and column of the source, then of the target, so move(rules, 1, 4, 3,
    // 4) is e2 to e4.
    return rules.createMoveBetween(Cell.of(r1, c1), Cell.of(r2, c2));
  }

  /** Puts the pieces on the rules' board and the same position on the engine. */
  static void setUp(AntichessRules rules, String fen, Object... cellsAndPieces) {
    // The rules board and the engine are filled separately and never compared here, so the caller
    // keeps the FEN and the piece list describing the same position.
    rules.board.clear();
    // cellsAndPieces alternates a Cell and an AntichessPieceType, so its length must be even.
    for (int i = 0; i < cellsAndPieces.length; i += 2) {
      rules.board.setPiece((Cell) cellsAndPieces[i], (AntichessPieceType) cellsAndPieces[i + 1]);
    }
    rules.gameSearch.loadFrom(fen);
  }

  @Test
  public void theStartHasTwentyMovesAndACaptureIsCompulsory() {
    AntichessRules rules = rules();
    // 20 moves at the start: 16 pawn moves and 4 knight moves. After e4 d5 the pawn on e4 can take
    // d5, and since a capture is compulsory it is the only legal move and the push to e5 is
    // illegal.
    assertEquals(20, rules.getLegalMoves().size());
    rules.makeMove(move(rules, 1, 4, 3, 4));
    rules.makeMove(move(rules, 6, 3, 4, 3));
    assertEquals(1, rules.getLegalMoves().size());
    assertFalse(rules.isLegal(move(rules, 3, 4, 4, 4)));
    assertTrue(rules.isLegal(move(rules, 3, 4, 4, 3)));
  }

  @Test
  public void undoRestoresThePosition() {
    AntichessRules rules = rules();
    rules.makeMove(move(rules, 1, 4, 3, 4));
    rules.makeMove(move(rules, 6, 3, 4, 3));
    rules.makeMove(move(rules, 3, 4, 4, 3));
    // Undoing exd5 puts both pawns back and returns the turn to White, with the forced capture
    // again the only move.
    assertTrue(rules.undo());
    assertEquals(AntichessPieceType.BLACK_PAWN, rules.board.pieceAt(Cell.of(4, 3)));
    assertEquals(AntichessPieceType.WHITE_PAWN, rules.board.pieceAt(Cell.of(3, 4)));
    assertEquals(1, rules.getLegalMoves().size());
    assertEquals(GameSide.FIRST, rules.getSide());
  }

  @Test
  public void aPawnPromotesToAKingOnceThePieceIsChosen() {
    AntichessRules rules = rules();
    // The FEN puts a white pawn on a7 and a black king on h1, matching the two cells listed.
    setUp(rules, "8/P7/8/8/8/8/8/7k w - - 0 1",
        Cell.of(6, 0), AntichessPieceType.WHITE_PAWN, Cell.of(0, 7), AntichessPieceType.BLACK_KING);
    // The pawn move to a8 is made first and the piece comes as a separate move from createMove;
    // the king must then stand on the rules board and at the engine's square 84, and the turn
    // passes to Black.
    rules.makeMove(move(rules, 6, 0, 7, 0));
    assertTrue(rules.isLegal(rules.createMove(AntichessPieceType.WHITE_KING)));
    rules.makeMove(rules.createMove(AntichessPieceType.WHITE_KING));
    assertEquals(AntichessPieceType.WHITE_KING, rules.board.pieceAt(Cell.of(7, 0)));
    assertEquals(35, rules.gameSearch.board.squares[84]);
    assertEquals(GameSide.SECOND, rules.getSide());
  }

  @Test
  public void anEnginesPromotionIsRecordedWithItsPieceSoThatTheSavedGameReplaysIt() {
    AntichessRules rules = rules();
    setUp(rules, "8/P7/8/8/8/8/8/7k w - - 0 1",
        Cell.of(6, 0), AntichessPieceType.WHITE_PAWN, Cell.of(0, 7), AntichessPieceType.BLACK_KING);
    // A move built with withPromotion carries its piece, so the recorded move replays on a fresh
    // rules object to a queen on a8 in one call.
    rules.makeMove(AntichessPieceMove.withPromotion(Cell.of(6, 0), Cell.of(7, 0), AntichessPieceType.WHITE_QUEEN));
    AntichessRules replay = rules();
    setUp(replay, "8/P7/8/8/8/8/8/7k w - - 0 1",
        Cell.of(6, 0), AntichessPieceType.WHITE_PAWN, Cell.of(0, 7), AntichessPieceType.BLACK_KING);
    replay.makeMove((PieceMove) rules.getMoves().get(0));
    assertEquals(AntichessPieceType.WHITE_QUEEN, replay.board.pieceAt(Cell.of(7, 0)));
    assertEquals(GameSide.SECOND, replay.getSide());
  }

  @Test
  public void losingEveryPieceWins() {
    AntichessRules rules = rules();
    setUp(rules, "4R3/8/8/8/8/8/8/4k3 w - - 0 1",
        Cell.of(7, 4), AntichessPieceType.WHITE_ROOK, Cell.of(0, 4), AntichessPieceType.BLACK_KING);
    // White rook on e8, black king on e1: nothing is decided before the move, and once the rook
    // takes the king Black has no pieces left and wins.
    assertEquals(CheckState.NONE, rules.checkStatus());
    rules.makeMove(move(rules, 7, 4, 0, 4));
    assertEquals(GameSide.SECOND, rules.checkStatus().winner);
  }

  @Test
  public void havingNoMoveWins() {
    AntichessRules rules = rules();
    // The white pawn on a2 is blocked by the black pawn on a3 with White to move, so White has no
    // move, which wins for White.
    setUp(rules, "8/8/8/8/8/p7/P7/8 w - - 0 1",
        Cell.of(1, 0), AntichessPieceType.WHITE_PAWN, Cell.of(2, 0), AntichessPieceType.BLACK_PAWN);
    assertEquals(GameSide.FIRST, rules.checkStatus().winner);
  }

  @Test
  public void theDailyOpeningIsTheSameAllDay() {
    AntichessRules first = rules();
    // Two separate rules objects play the opening in the same run and must get the same eight
    // moves, so the choice does not change from call to call.
    first.playRandomOpening();
    AntichessRules second = rules();
    second.playRandomOpening();
    assertEquals(8, first.getMoves().size());
    assertEquals(first.getMoves(), second.getMoves());
  }

  @Test
  public void aCopyForTheComputerPlaysOnItsOwnAndDecodesEngineMoves() {
    AntichessRules rules = rules();
    AntichessRules copy = (AntichessRules) rules.copy();
    // The copy stands apart: e2e4 is encoded to an engine int, decoded back to the same plain move
    // and made on the copy, while the original keeps its pawn on e2 and its 20 moves.
    assertEquals(20, copy.engine.profile.entries.size());
    int e2e4 = copy.encodeMove(move(copy, 1, 4, 3, 4), null);
    assertEquals(copy.toPlainMove(move(copy, 1, 4, 3, 4)), copy.decodeMove(e2e4, GameSide.FIRST));
    copy.makeMove(copy.decodeMove(e2e4, GameSide.FIRST));
    assertEquals(AntichessPieceType.WHITE_PAWN, rules.board.pieceAt(Cell.of(1, 4)));
    assertEquals(20, rules.getLegalMoves().size());
    assertEquals(GameSide.SECOND, copy.getSide());
  }

  @Test
  public void enPassantIsACaptureAndTakesThePawnBesideIt() {
    AntichessRules rules = rules();
    // e4, h6, e5, d5: the black pawn lands beside the white pawn on e5, and since captures are
    // compulsory, taking it en passant to d6 is the only legal move.
    rules.makeMove(move(rules, 1, 4, 3, 4));
    rules.makeMove(move(rules, 6, 7, 5, 7));
    rules.makeMove(move(rules, 3, 4, 4, 4));
    rules.makeMove(move(rules, 6, 3, 4, 3));
    assertEquals(1, rules.getLegalMoves().size());
    // The capturing pawn keeps its piece id on d6, the passed pawn on d5 is removed, and the
    // engine's square 51 is empty afterwards.
    int pieceId = rules.board.getPieceId(Cell.of(4, 4));
    rules.makeMove(move(rules, 4, 4, 5, 3));
    assertEquals(null, rules.board.pieceAt(Cell.of(4, 3)));
    assertEquals(AntichessPieceType.WHITE_PAWN, rules.board.pieceAt(Cell.of(5, 3)));
    assertEquals(pieceId, rules.board.getPieceId(Cell.of(5, 3)));
    assertEquals(0, rules.gameSearch.board.squares[51]);
  }

  @Test
  public void fiftyMovesWithoutCaptureOrPawnMoveDraw() {
    AntichessRules rules = rules();
    // The FEN sets the halfmove clock to 99, so one more king move, e1 to d1, reaches 100
    // halfmoves and the game is drawn.
    setUp(rules, "4k3/8/8/8/8/8/8/4K3 w - - 99 60",
        Cell.of(0, 4), AntichessPieceType.WHITE_KING, Cell.of(7, 4), AntichessPieceType.BLACK_KING);
    assertEquals(CheckState.NONE, rules.checkStatus());
    rules.makeMove(move(rules, 0, 4, 0, 3));
    assertEquals(CheckState.DRAW, rules.checkStatus());
  }
}
