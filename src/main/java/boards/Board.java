package boards;

import com.rensalix.serializable.tile.Cell;
import com.rensalix.serializable.tile.Dimension;

import grids.IndexedGrid;
import indexing.CellIndexer;
import pieces.Piece;
import pieces.Identifiable;

/**
 * The rules' board of pieces: owners holds each cell's piece type and kinds the id of the piece,
 * given when it is placed and kept while it moves (both -1 when empty). state counts the changes;
 * signature tells boards of one shape apart.
 */
public class Board<TYPE extends Piece> implements BoardView<TYPE, Cell, Dimension>, BoardStore<TYPE> {
  public final Identifiable.EnumFactory<TYPE> factory;
  public final IndexedGrid owners;
  public final IndexedGrid kinds;
  public final int signature;
  public int state;
  private int nextId;

  public Board(Identifiable.EnumFactory<TYPE> factory, Dimension dimension) {
    this.factory = factory;
    this.owners = new IndexedGrid(dimension);
    this.kinds = new IndexedGrid(dimension);
    this.signature = dimension.hashCode();
  }

  @Override
  public Dimension getDimension() {
    return kinds.dimension;
  }

  @Override
  public Iterable<Cell> getCoordinates() {
    return kinds.dimension;
  }

  @Override
  public TYPE pieceAt(Cell cell) {
    int type = owners.values[CellIndexer.indexOf(cell, owners.dimension)];
    return type < 0 ? null : factory.create(type);
  }

  @Override
  public TYPE getPiece(Cell cell) {
    return pieceAt(cell);
  }

  @Override
  public int getPieceId(Cell cell) {
    return kinds.values[CellIndexer.indexOf(cell, kinds.dimension)];
  }

  @Override
  public int getOwner(Cell cell) {
    return owners.values[CellIndexer.indexOf(cell, owners.dimension)];
  }

  public boolean isEmpty(Cell cell) {
    return kinds.values[CellIndexer.indexOf(cell, kinds.dimension)] < 0;
  }

  @Override
  public void setPiece(Cell cell, TYPE piece) {
    int index = CellIndexer.indexOf(cell, kinds.dimension);
    owners.values[index] = piece.getId();
    // A piece put on another keeps its id: the same piece, of a new type.
    if (kinds.values[index] < 0) {
      kinds.values[index] = nextId++;
    }
    state++;
  }

  public void removePiece(Cell cell) {
    int index = CellIndexer.indexOf(cell, kinds.dimension);
    kinds.values[index] = -1;
    owners.values[index] = -1;
    state++;
  }

  @Override
  public void clear() {
    java.util.Arrays.fill(kinds.values, -1);
    java.util.Arrays.fill(owners.values, -1);
    state++;
  }

  public Board<TYPE> copy() {
    Board<TYPE> copy = new Board<>(factory, kinds.dimension);
    copy.owners.copyFrom(owners);
    copy.kinds.copyFrom(kinds);
    copy.state = state;
    copy.nextId = nextId;
    return copy;
  }
}
