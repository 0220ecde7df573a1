package app.board;

import javax.inject.Provider;
import layouts.LayoutFactory;
import pieces.Piece;
import pieces.PieceActor;

public final class BoardGroupProvider<TYPE extends Piece> implements Provider {

  public final Provider<PieceActor.Factory<TYPE>> viewFactory;
  public final Provider<CellMapper> cellMapper;
  public final Provider<Board.BoardSize> textureCache;
  public final Provider<ScaleFunction<TYPE>> deps;
  public final Provider<LayoutFactory> layoutProvider;

  public BoardGroupProvider(
      Provider<PieceActor.Factory<TYPE>> viewFactory, Provider<CellMapper> cellMapper,
      Provider<Board.BoardSize> textureCache, Provider<ScaleFunction<TYPE>> deps,
      Provider<LayoutFactory> layoutProvider) {
    this.viewFactory = viewFactory;
    this.cellMapper = cellMapper;
    this.textureCache = textureCache;
    this.deps = deps;
    this.layoutProvider = layoutProvider;
  }

  @Override
  public Object get() {
    PieceActor.Factory<TYPE> viewFactory = this.viewFactory.get();
    CellMapper cellMapper = this.cellMapper.get();
    Board.BoardSize textureCache = this.textureCache.get();
    ScaleFunction<TYPE> deps = this.deps.get();
    LayoutFactory layoutProvider = this.layoutProvider.get();
    // Arguments are positional: the textureCache value fills skinFactory and the deps value fills
    // layoutFactory in BoardGroupDeps.
    return new BoardGroup.BoardGroupDeps<>(viewFactory, cellMapper, textureCache, deps, layoutProvider);
  }
}
