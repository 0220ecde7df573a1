/*
 * Creates a piece actor of a given type and registers it with the board's pieces group, in its
 * cell store, its id map and its children, then positions it at a cell.
 */
package app.board;

import com.rensalix.serializable.tile.Cell;

import pieces.PieceActor;
import indexing.CellIndexer;
import layouts.Layout;
import pieces.Piece;
import store.CellStore;

public final class PieceSpawner implements Runnable {
  public final Board board;
  public final Cell cell;
  public final Piece pieceType;
  public final int pieceId;

  public PieceSpawner(Board board, Cell cell, Piece pieceType, int pieceId) {
    this.board = board;
    this.cell = cell;
    this.pieceType = pieceType;
    this.pieceId = pieceId;
  }

  @Override
  public void run() {
    Board boardObj = board;
    Cell pos = cell;
    Piece t = pieceType;
    int pieceId = this.pieceId;
    BoardGroup g = boardObj.pieces;

    final PieceActor actor = new PieceActor(g.deps.viewFactory, t);
    CellStore cellMap = g.cellMap;
    // The cell is flattened to a single slot index using the store's dimension before the actor is
    // stored there.
    cellMap.cells.set(CellIndexer.indexOf(pos, cellMap.dimension), actor);
    g.views.put(pieceId, actor);
    g.addActor(actor);
    g.placeView(pos, actor, ((Layout) g.layout).dimensions);
  }
}
