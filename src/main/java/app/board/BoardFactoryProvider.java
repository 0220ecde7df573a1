/*
 * Builds a Board.BoardFactory from sixteen injected providers. The constructor stores each
 * provider in a public final field. On each call, get resolves the providers into locals in field
 * order and passes the results to the factory constructor. The class holds no state that changes,
 * so separate get calls share only what the underlying providers themselves share.
 */
package app.board;

import com.badlogic.gdx.assets.AssetManager;

import app.actions.Progress;
import app.events.Event;
import app.events.EventDispatcher;
import config.BoardSpec;
import config.OverlaySpec;
import game.catalog.Game;
import javax.inject.Provider;
import layouts.LayoutFactory;
import logging.LogWriterFactory;
import pieces.Piece;
import scale.FloatTransform;
import widgets.SpinnerFactory;

/**
 * A raw Provider, so get returns Object and callers must cast. Each call builds a new
 * BoardFactory, and nothing is cached here.
 */
public final class BoardFactoryProvider<TYPE extends Piece>
    implements Provider {
  public final Provider<LogWriterFactory> loggerFactory;
  /**
   * Supplies the BoardGroup dependencies typed by TYPE, as pieceFactory does, so both reach the
   * factory with the same piece type.
   */
  public final Provider<BoardGroup.BoardGroupDeps<TYPE>> pieceLayerFactory;
  public final Provider<CellMapper> cellMapper;
  public final Provider<FloatTransform> durationScale;
  public final Provider<AssetManager> assets;
  public final Provider<BoardSpec> boardSpec;
  /**
   * Set from the constructor parameter named size; get reads it into a local also named size.
   */
  public final Provider<Board.BoardSize> sizeProvider;
  public final Provider<SquareGroup.SquareGroupDeps> gridConfig;
  public final Provider<PieceFactory<TYPE>> pieceFactory;
  public final Provider<OverlaySpec> overlaySpec;
  public final Provider<StatusBar.Deps> statusConfig;
  public final Provider<EventDispatcher<Event>> events;
  public final Provider<SpinnerFactory> spinnerFactory;
  public final Provider<Progress> metrics;
  public final Provider<LayoutFactory> layoutFactory;
  public final Provider<Game> updateMode;

  /**
   * No provider is checked for null here, so a null provider fails only when get calls it and
   * throws a NullPointerException.
   */
  public BoardFactoryProvider(
      Provider<LogWriterFactory> loggerFactory,
      Provider<BoardGroup.BoardGroupDeps<TYPE>> pieceLayerFactory,
      Provider<CellMapper> cellMapper,
      Provider<FloatTransform> durationScale,
      Provider<AssetManager> assets,
      Provider<BoardSpec> boardSpec,
      Provider<Board.BoardSize> size, Provider<SquareGroup.SquareGroupDeps> gridConfig,
      Provider<PieceFactory<TYPE>> pieceFactory,
      Provider<OverlaySpec> overlaySpec,
      Provider<StatusBar.Deps> statusConfig,
      Provider<EventDispatcher<Event>> events,
      Provider<SpinnerFactory> spinnerFactory,
      Provider<Progress> metrics,
      Provider<LayoutFactory> layoutFactory,
      Provider<Game> updateMode) {
    this.loggerFactory = loggerFactory;
    this.pieceLayerFactory = pieceLayerFactory;
    this.cellMapper = cellMapper;
    this.durationScale = durationScale;
    this.assets = assets;
    this.boardSpec = boardSpec;
    this.sizeProvider = size;
    this.gridConfig = gridConfig;
    this.pieceFactory = pieceFactory;
    this.overlaySpec = overlaySpec;
    this.statusConfig = statusConfig;
    this.events = events;
    this.spinnerFactory = spinnerFactory;
    this.metrics = metrics;
    this.layoutFactory = layoutFactory;
    this.updateMode = updateMode;
  }

  @Override
  public Object get() {
    // Every provider is called on each get, even ones the board may not use. For example, the
    // spinner factory is fetched when the overlay is disabled.
    LogWriterFactory loggerFactory = this.loggerFactory.get();
    BoardGroup.BoardGroupDeps<TYPE> pieceLayerFactory = this.pieceLayerFactory.get();
    CellMapper cellMapper = this.cellMapper.get();
    FloatTransform durationScale = this.durationScale.get();
    AssetManager assets = this.assets.get();
    BoardSpec boardSpec = this.boardSpec.get();
    // The field is sizeProvider, but the value goes to the factory in the position of the
    // constructor's size parameter, between boardSpec and gridConfig.
    Board.BoardSize size = this.sizeProvider.get();
    SquareGroup.SquareGroupDeps gridConfig = this.gridConfig.get();
    PieceFactory<TYPE> pieceFactory = this.pieceFactory.get();
    OverlaySpec overlaySpec = this.overlaySpec.get();
    StatusBar.Deps statusConfig = this.statusConfig.get();
    EventDispatcher<Event> events = this.events.get();
    SpinnerFactory spinnerFactory = this.spinnerFactory.get();
    Progress metrics = this.metrics.get();
    LayoutFactory layoutFactory = this.layoutFactory.get();
    // The last provider resolved supplies a Game, which is also the last factory argument.
    Game updateMode = this.updateMode.get();

    // Arguments must follow the BoardFactory constructor order.
    return new Board.BoardFactory<>(loggerFactory, pieceLayerFactory, cellMapper, durationScale, assets, boardSpec, size, gridConfig, pieceFactory, overlaySpec, statusConfig, events, spinnerFactory, metrics, layoutFactory, updateMode);
  }
}
