/*
 * Single-player controller over a fresh board of the given dimension. Piece ids are the cached
 * types belonging to a side, and each id is named by rebuilding its type through the factory and
 * passing it to PieceImageNamer. refreshBoard resets the board to the starting layout and then
 * notifies listeners.
 */
package app.di;

import com.rensalix.serializable.antichess.models.AntichessPieceType;
import com.rensalix.serializable.side.GameSide;
import com.rensalix.serializable.tile.Dimension;

import java.util.ArrayList;
import java.util.List;

import boards.Board;
import boards.BoardStore;
import app.controller.GameController;
import app.events.Event;
import app.events.EventDispatcher;

/**
 * Controller over one board, filled by InitialBoardSetup and named through PieceImageNamer.
 */
public class PieceTypeSource extends GameController {

  public final PieceImageNamer pieceNames;
  public final InitialBoardSetup setup;

  public PieceTypeSource(EventDispatcher<Event> events, Dimension dimension,
                  PieceImageNamer pieceNames, InitialBoardSetup setup) {
    super(events, new Board<>(new AntichessPieceType.Factory(), dimension));
    this.pieceNames = pieceNames;
    this.setup = setup;
  }

  @Override
  public int getMaxPieces() {
    // Half the cached types plus two; with twelve cached types it would give 8.
    return AntichessPieceType.CACHED_VALUES.length / 2 + 2;
  }

  @Override
  public int getPlayerCount() {
    return 1;
  }

  @Override
  public List<Integer> getPieceIds(GameSide side) {
    ArrayList<Integer> results = new ArrayList<>();
    for (AntichessPieceType type : AntichessPieceType.CACHED_VALUES) {
      // Types of the other side are skipped, so the list keeps the order of CACHED_VALUES for this
      // side only.
      if (type.getSide() != side) {
        continue;
      }
      results.add(type.getId());
    }
    return results;
  }

  @Override
  public String getPieceName(int pieceId) {
    return pieceNames.nameOf(new AntichessPieceType.Factory().create(pieceId));
  }

  @Override
  public void refreshBoard() {
    // Setup clears the board before placing pieces, so any current position is discarded.
    setup.setupInitialPosition((BoardStore) board);
    // Listeners are notified only after the board is fully rebuilt.
    notifyChanged();
  }
}
