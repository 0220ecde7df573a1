/*
 * Applies antichess moves to an AntichessGame and reports each one as a board diff. applyMove
 * copies the board view, lets the game make the move, then matches pieces between the two views by
 * id. From that match it finds which pieces were added, moved, removed or changed owner. copy and
 * createSnapshot both wrap a copy of the game state, so the copy can be played without touching
 * this controller's game. setup either opens the challenge mode or resets the game.
 */
package app.di;

import com.rensalix.serializable.antichess.models.AntichessPieceMove;
import com.rensalix.serializable.antichess.models.AntichessPieceType;
import com.rensalix.serializable.move.PieceMove;
import com.rensalix.serializable.settings.TwoPlayerBoardGameSettings;
import com.rensalix.serializable.tile.Cell;
import com.rensalix.serializable.tile.Coordinate;
import com.rensalix.serializable.tile.Dimension;

import app.board.AbstractBoardGame;
import app.board.BoardGame;
import app.board.BoardGameController;
import changes.BoardDiff;
import collect.ArrayGrowth;
import collect.FrozenList;
import com.google.common.collect.Iterables;
import engine.Game;
import boards.BoardView;
import com.google.common.base.Preconditions;
import logging.LogWriter;
import logging.LogWriterFactory;
import moves.MoveOutcome;
import pieces.Piece;
import pieces.PiecePosition;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;

public class AntichessGameController extends AbstractBoardGame {
  public final AntichessGame gameState;

  public AntichessGameController(LogWriterFactory logger, AntichessGame gameState) {
    super(logger, gameState);
    this.gameState = gameState;
  }

  @Override
  public BoardGame copy() {
    return new AntichessGameController(loggerFactory, gameState.copy());
  }

  @Override
  public Game getGame() {
    return gameState;
  }

  @Override
  public MoveOutcome applyMove(PieceMove pieceMove) {
    AntichessPieceMove move = (AntichessPieceMove)pieceMove;
    // The copy is taken before makeMove, and the live view after the move serves as the new state.
    // Without the copy, both sides of the diff would be the same board.
    final BoardView boardState = gameState.getBoardView().copy();

    gameState.makeMove(move);

    final BoardView newState = gameState.getBoardView();

    final Iterable coordinates = boardState.getCoordinates();
    // Pieces in both views are matched by walking one coordinate sequence. The two sequences must
    // therefore be equal element by element, or checkState throws IllegalStateException.
    Preconditions.checkState(Iterables.elementsEqual(coordinates, newState.getCoordinates()));

    final HashMap<Integer, Coordinate> oldPieceCoords = new HashMap<>();
    final HashMap<Integer, Integer> oldPieceTypes = new HashMap<>();
    // Coordinates with id -1 are skipped. Each remaining id maps to its old coordinate and to its
    // getOwner value, which the loop below compares to build the retyped list.
    for (Coordinate coord : (Iterable<Coordinate>) coordinates) {
      int oldId = boardState.getPieceId(coord);
      if (oldId == -1) {
        continue;
      }
      oldPieceCoords.put(oldId, coord);
      oldPieceTypes.put(oldId, boardState.getOwner(coord));
    }

    // Each list starts with room for four entries and grows through ArrayGrowth.Sizing.grow when
    // full. The counts track how many slots are filled, and FrozenList.fromArray later takes only
    // that prefix.
    Object[] added = new Object[4];
    Object[] moved = new Object[4];
    Object[] removed = new Object[4];
    Object[] retyped = new Object[4];
    final HashSet<Integer> newPieceIds = new HashSet<>();
    int addedCount = 0, movedCount = 0, retypedCount = 0;
    // The board keeps its coordinates across a move, so the old ones are walked again for the new state.
    for (Coordinate coordinate : (Iterable<Coordinate>) coordinates) {
      int newId = newState.getPieceId(coordinate);
      if (newId == -1) {
        continue;
      }
      final Piece piece = newState.getPiece(coordinate);
      final PiecePosition position = new PiecePosition<>(coordinate, piece, newId);
      newPieceIds.add(newId);

      final Coordinate oldPieceCoordinate = oldPieceCoords.get(newId);
      // An id absent from the old board counts as added and skips the move and owner checks.
      if (oldPieceCoordinate == null) {
        int size = addedCount + 1;
        if (added.length < size) {
          added = Arrays.copyOf(added, ArrayGrowth.Sizing.grow(added.length, size));
        }
        added[addedCount] = position;
        addedCount = size;
        continue;
      }
      // A piece lands in both moved and retyped when its coordinate and its owner both changed.
      if (!Objects.equals(oldPieceCoordinate, coordinate)) {
        int size = movedCount + 1;
        if (moved.length < size) {
          moved = Arrays.copyOf(moved, ArrayGrowth.Sizing.grow(moved.length, size));
        }
        moved[movedCount] = position;
        movedCount = size;
      }
      final Integer oldPieceType = oldPieceTypes.get(newId);
      if (oldPieceType.intValue() != newState.getOwner(coordinate)) {
        int size = retypedCount + 1;
        if (retyped.length < size) {
          retyped = Arrays.copyOf(retyped, ArrayGrowth.Sizing.grow(retyped.length, size));
        }
        retyped[retypedCount] = position;
        retypedCount = size;
      }
    }

    int removedCount = 0;
    // Old ids never seen on the new board are removed, and this list holds the bare ids rather
    // than positions. For example, old ids {3, 7} and new ids {3} give removed = [7].
    for (Integer id : oldPieceCoords.keySet()) {
      if (newPieceIds.contains(id)) {
        continue;
      }
      Objects.requireNonNull(id);
      int size = removedCount + 1;
      if (removed.length < size) {
        removed = Arrays.copyOf(removed, ArrayGrowth.Sizing.grow(removed.length, size));
      }
      removed[removedCount] = id;
      removedCount = size;
    }

    final BoardDiff diff = new BoardDiff<>(FrozenList.fromArray(added, addedCount), FrozenList.fromArray(moved, movedCount),
      FrozenList.fromArray(removed, removedCount), FrozenList.fromArray(retyped, retypedCount));
    return new MoveOutcome(diff);
  }

  @Override
  public void setup(TwoPlayerBoardGameSettings settings, boolean isFreshSetup, List players) {
    // The custom setting "currentchallenge" starts the challenge and returns early, so the board
    // is not reset in that case.
    if ("currentchallenge".equals(settings.getCustomSettings())) {
      ((LogWriter) logger).write("Open Antichess Challenge", new Object[0]);
      gameState.startChallenge();
      return;
    }
    game.reset();
  }

  /**
   * Builds the same kind of copy as copy(), but typed as a BoardGameController.
   */
  public BoardGameController<AntichessPieceType, Cell, Dimension, AntichessPieceMove> createSnapshot() {
    return new AntichessGameController(loggerFactory, gameState.copy());
  }
}
