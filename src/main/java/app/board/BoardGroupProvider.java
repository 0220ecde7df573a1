/*
 * Resolves five injected providers into a new BoardGroup.BoardGroupDeps on each get. The result is
 * the dependency bundle that BoardGroup's constructor takes, not a group itself. BoardGroup later
 * reads the layout factory, board size, scale function and cell mapper from it whenever it lays
 * out.
 */
package app.board;

import javax.inject.Provider;
import layouts.LayoutFactory;
import pieces.Piece;
import pieces.PieceActor;

/**
 * The raw Provider type makes get return Object, so callers must cast the result to
 * BoardGroupDeps.
 */
public final class BoardGroupProvider<TYPE extends Piece> implements Provider {

  public final Provider<PieceActor.Factory<TYPE>> viewFactory;
  public final Provider<CellMapper> cellMapper;
  public final Provider<Board.BoardSize> boardSize;
  public final Provider<ScaleFunction<TYPE>> scaleFunction;
  public final Provider<LayoutFactory> layoutFactory;

  public BoardGroupProvider(
      Provider<PieceActor.Factory<TYPE>> viewFactory, Provider<CellMapper> cellMapper,
      Provider<Board.BoardSize> boardSize, Provider<ScaleFunction<TYPE>> scaleFunction,
      Provider<LayoutFactory> layoutFactory) {
    this.viewFactory = viewFactory;
    this.cellMapper = cellMapper;
    this.boardSize = boardSize;
    this.scaleFunction = scaleFunction;
    this.layoutFactory = layoutFactory;
  }

  @Override
  public Object get() {
    // Every provider is asked again on each call and nothing is kept here.
    PieceActor.Factory<TYPE> viewFactory = this.viewFactory.get();
    CellMapper cellMapper = this.cellMapper.get();
    Board.BoardSize boardSize = this.boardSize.get();
    ScaleFunction<TYPE> scaleFunction = this.scaleFunction.get();
    LayoutFactory layoutFactory = this.layoutFactory.get();
    // Arguments are positional and follow the BoardGroupDeps constructor order.
    return new BoardGroup.BoardGroupDeps<>(viewFactory, cellMapper, boardSize, scaleFunction, layoutFactory);
  }
}
