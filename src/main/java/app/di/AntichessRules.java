/*
 * Antichess rules object over an 8x8 board that turns UI moves into engine integers and back. A
 * move from createMoveBetween starts with promotion status DECIDING, which isMultiStep reports.
 * toPromotion or toPlainMove then settle that status, and isValidFor tells whether the move takes
 * a pawn to the last row. encodeMove flattens cells as row*12+column and adds a flag, and
 * decodeMove reads the flag to rebuild a move for a given side. initSearch loads the starting
 * position through InitialBoardSetup, and copy builds a new instance around a copied board and
 * move list while sharing the logger, event bus and setup.
 */
package app.di;

import com.rensalix.serializable.antichess.models.AntichessPieceMove;
import com.rensalix.serializable.antichess.models.AntichessPieceType;
import com.rensalix.serializable.antichess.models.AntichessPieceTypeNoColor;
import com.rensalix.serializable.move.PieceMove;
import com.rensalix.serializable.side.GameSide;
import com.rensalix.serializable.tile.Cell;
import com.rensalix.serializable.tile.Dimension;

import java.util.ArrayList;
import java.util.List;

import boards.Board;
import app.game.Game;
import logging.Logger;
import logging.LogWriterFactory;
import moves.MoveEncoder;
import pieces.Piece;
import pieces.SideResolver;
import com.google.common.collect.ImmutableList;
import engine.RulesGame;

public class AntichessRules extends RulesGame implements AntichessRulesState {

  public static final Dimension BOARD_DIMENSION = Dimension.of(8, 8);

  /**
   * Obtained from the event bus for this class in the main constructor; copies share the same
   * logger.
   */
  public final Logger logger;
  public final LogWriterFactory eventBus;
  public final InitialBoardSetup initialSetup;

  /**
   * Copy constructor: the board comes from board.copy() and the played moves go into a new list,
   * while the history is appended and eventBus, setup and logger are shared with the source.
   */
  public AntichessRules(AntichessRules that) {
    super(
        that.eventBus,
        that.sideResolver,
        that.board.copy(),
        new ArrayList<>(that.moves));
    this.eventBus = that.eventBus;
    this.initialSetup = that.initialSetup;
    this.logger = that.logger;
    this.history.addAll(that.history);
    // The copy holds its own Game built from the source's search object, and it takes that Game's
    // settings as its engine.
    this.engine = (gameSearch = new Game(that.gameSearch)).settings;
  }

  public AntichessRules(
      InitialBoardSetup initialSetup,
      SideResolver<AntichessPieceType> sideResolver,
      LogWriterFactory eventBus
  ) {
    super(eventBus, sideResolver, new Board<>(new AntichessPieceType.Factory(), BOARD_DIMENSION),
        new ArrayList<>());
    this.eventBus = eventBus;
    this.initialSetup = initialSetup;
    this.logger = eventBus.getLogger(AntichessRules.class);
  }

  @Override
  public Piece getKing(GameSide side) {
    // FIRST maps to the white king; any other side maps to the black king.
    return side == GameSide.FIRST ?
        AntichessPieceType.WHITE_KING : AntichessPieceType.BLACK_KING;
  }

  @Override
  public boolean isMultiStep(PieceMove move) {
    // A move counts as multi-step while its promotion piece is still undecided.
    return ((AntichessPieceMove) move).getPromotionStatus() == AntichessPieceMove.PromotionStatus.DECIDING;
  }

  @Override
  public PieceMove createMove(Piece piece) {
    return AntichessPieceMove.promoteTo((AntichessPieceType) piece);
  }

  @Override
  public PieceMove toPlainMove(PieceMove move) {
    // Clears the promotion: the status becomes NO and no piece is kept.
    return ((AntichessPieceMove) move).withPromotionStatus(AntichessPieceMove.PromotionStatus.NO, null);
  }

  @Override
  public PieceMove toPromotion(PieceMove move, Piece piece) {
    return ((AntichessPieceMove) move).withPromotionStatus(
        AntichessPieceMove.PromotionStatus.YES, (AntichessPieceType) piece);
  }

  @Override
  public boolean isValidFor(PieceMove move, GameSide side) {
    AntichessPieceMove antichessMove = (AntichessPieceMove) move;
    AntichessPieceType piece = (AntichessPieceType) board.pieceAt(antichessMove.getFromCell());
    // True only when a pawn stands on the source cell and lands on row 7 for FIRST or row 0 for
    // SECOND. For example, a FIRST pawn moving from row 6 to row 7 qualifies, and a knight never
    // does.
    return piece != null &&  AntichessPieceTypeNoColor.from(piece) == AntichessPieceTypeNoColor.PAWN
        && ((side == GameSide.FIRST && antichessMove.getToCell().getRow() == 7)
        || (side == GameSide.SECOND && antichessMove.getToCell().getRow() == 0));
  }

  @Override
  public Cell getSourceCell(PieceMove move) {
    return ((AntichessPieceMove) move).getFromCell();
  }

  @Override
  public Cell getTargetCell(PieceMove move) {
    return ((AntichessPieceMove) move).getToCell();
  }

  @Override
  public Piece getMovedPiece(PieceMove move) {
    // Returns the promotion piece stored in the move, not the piece standing on the source cell.
    return ((AntichessPieceMove) move).getPromotedPiece();
  }

  @Override
  public String getInitialFen() {
    return "antichess";
  }

  @Override
  public String getSavedFen() {
    // No saved position is kept, so callers get null.
    return null;
  }

  @Override
  public Dimension getCells() {
    return BOARD_DIMENSION;
  }

  @Override
  public void initSearch() {
    // Resets the board to the starting layout; InitialBoardSetup clears the board before it places
    // pieces.
    initialSetup.setupInitialPosition(board);
  }

  @Override
  public PieceMove createMoveBetween(Cell fromCell, Cell toCell) {
      return AntichessPieceMove.deciding(fromCell, toCell);
  }

  @Override
  public boolean hasPlayedMoves() {
    return moves.size() > 0;
  }

  @Override
  public int encodeMove(PieceMove move, Piece type) {
    AntichessPieceMove antichessMove = (AntichessPieceMove) move;
    AntichessPieceType promoteTo = (AntichessPieceType) type;
    // A piece already chosen in the move takes precedence over the type argument.
    if (antichessMove.getPromotedPiece() != null) {
      promoteTo = antichessMove.getPromotedPiece();
    }
    int encodedMove;
    Cell fromCell = antichessMove.getFromCell();
    // Worked example: row 1, column 4 flattens to 1*12+4 = 16.
    int rawFrom = (fromCell.getRow() + 0) * 12 + fromCell.getColumn();
    Cell toCell = antichessMove.getToCell();
    int rawTo = (toCell.getRow() + 0) * 12 + toCell.getColumn();
    // A chosen promotion piece always yields the 49152-flagged form, which decodeMove reads back
    // as a promotion.
    if (promoteTo != null) {
      encodedMove = MoveEncoder.encode(
          49152, rawFrom, rawTo, promotionCode(AntichessPieceTypeNoColor.from(promoteTo)));
    } else {
      // source square above the low 7 bits, target square in them
      encodedMove = (rawFrom << 7) + rawTo;
      // Worked example: from 16 to row 3, column 4 (40) gives 16*128+40 = 2088. Its bits under
      // 0x3c000 are zero, so decodeMove treats it as a plain move.
      AntichessPieceType piece = (AntichessPieceType) board.pieceAt(antichessMove.getFromCell());
      int promotion;
      // A pawn that changes column onto an empty square is re-encoded with flag 16384, which
      // decodeMove also reads as a move without promotion.
      if (piece != null &&
          AntichessPieceTypeNoColor.from(piece) == AntichessPieceTypeNoColor.PAWN &&
          board.isEmpty(antichessMove.getToCell()) &&
          antichessMove.getFromCell().getColumn() != antichessMove.getToCell().getColumn()) {
        encodedMove = MoveEncoder.encodeSimple(16384, rawFrom, rawTo);
      }
      // If the search does not list the encoded move, the move is replaced by a queen promotion
      // between the same two cells.
      if (!gameSearch.containsMove(encodedMove)) {
        promotion = promotionCode(AntichessPieceTypeNoColor.QUEEN);
        encodedMove = MoveEncoder.encode(49152, rawFrom, rawTo, promotion);
      }
    }
    return encodedMove;
  }

  /**
   * These codes are the ones decodeMove maps back to piece types; any type outside the listed
   * cases gives 0.
   */
  public final int promotionCode(AntichessPieceTypeNoColor antichessPieceTypeNoColor) {
    switch (antichessPieceTypeNoColor) {
      case PAWN:
        return 1;
      case KNIGHT:
        return 2;
      case BISHOP:
        return 3;
      case ROOK:
        return 4;
      case QUEEN:
        return 5;
      case KING:
        return 35;
      default:
        return 0;
    }
  }

  @Override
  public PieceMove decodeMove(int encoded, GameSide side) {
    AntichessPieceMove move = null;
    // Only the bits under 0x3c000 choose the case. 49152 rebuilds a promotion, 0 or 16384 rebuilds
    // a plain move, and any other value leaves the result null.
    switch (0x3c000 & encoded) {
      case 49152:
        Cell from = cellAt(MoveEncoder.extractFrom(encoded));
        // The target is held in the low 7 bits, matching the raw target that encodeMove adds.
        Cell to = cellAt(encoded & 0x7f);
        int promotionFlag = MoveEncoder.extractPromotion(encoded);
        AntichessPieceTypeNoColor promotion = null;
        switch (promotionFlag) {
          case 5:
            promotion = AntichessPieceTypeNoColor.QUEEN;
            break;
          case 4:
            promotion = AntichessPieceTypeNoColor.ROOK;
            break;
          case 3:
            promotion = AntichessPieceTypeNoColor.BISHOP;
            break;
          case 2:
            promotion = AntichessPieceTypeNoColor.KNIGHT;
            break;
          case 1:
            promotion = AntichessPieceTypeNoColor.PAWN;
            break;
          case 35:
            promotion = AntichessPieceTypeNoColor.KING;
            break;
        }
        // to(side) turns the colourless piece into the side's own piece type.
        move = AntichessPieceMove.withPromotion(from, to, promotion.to(side));
        break;
      case 0:
      case 16384:
        move = AntichessPieceMove.noPromotion(cellAt(MoveEncoder.extractFrom(encoded)),
            cellAt(encoded & 0x7f));
        break;
    }
    return move;
  }

  @Override
  public AntichessRulesState copy() {
    // Goes through the copy constructor, so the result has its own board copy and move list.
    return new AntichessRules(this);
  }

  @Override
  public List<AntichessPieceType> pieceListFor(GameSide side) {
    // Each side gets five types, king first, and no pawn.
    if (side == GameSide.FIRST) {
      return ImmutableList.of(AntichessPieceType.WHITE_KING, AntichessPieceType.WHITE_QUEEN,
          AntichessPieceType.WHITE_ROOK, AntichessPieceType.WHITE_KNIGHT, AntichessPieceType.WHITE_BISHOP);
    }
    return ImmutableList.of(AntichessPieceType.BLACK_KING, AntichessPieceType.BLACK_QUEEN,
        AntichessPieceType.BLACK_ROOK, AntichessPieceType.BLACK_KNIGHT, AntichessPieceType.BLACK_BISHOP);
  }

}
