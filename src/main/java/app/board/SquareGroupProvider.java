/*
 * Turns five injected providers into the SquareGroup.SquareGroupDeps bundle that SquareGroup's
 * constructor takes. The event dispatcher, held here as cellTextureFactory, becomes the bundle's
 * events field, to which SquareGroup subscribes for refresh events.
 */
package app.board;

import com.badlogic.gdx.assets.AssetManager;

import app.events.Event;
import app.events.EventDispatcher;
import javax.inject.Provider;
import layouts.LayoutFactory;
import logging.LogWriterFactory;

/**
 * Builds a fresh SquareGroupDeps on each get; every provider is resolved once per call and nothing
 * is cached.
 */
public final class SquareGroupProvider implements Provider {

  public final Provider<LogWriterFactory> logger;
  public final Provider<AssetManager> assets;
  public final Provider<Board.BoardSize> boardSize;
  public final Provider<LayoutFactory> layout;
  /**
   * Supplies the event dispatcher that ends up as SquareGroupDeps.events.
   */
  public final Provider<EventDispatcher<Event>> cellTextureFactory;

  public SquareGroupProvider(Provider<LogWriterFactory> logger,
      Provider<AssetManager> assets, Provider<Board.BoardSize> boardSize,
      Provider<LayoutFactory> layout,
      Provider<EventDispatcher<Event>> cellTextureFactory) {
    this.logger = logger;
    this.assets = assets;
    this.boardSize = boardSize;
    this.layout = layout;
    this.cellTextureFactory = cellTextureFactory;
  }

  /**
   * The raw Provider type makes this return Object, so callers must cast it to SquareGroupDeps.
   */
  @Override
  public Object get() {
    // Providers are asked in field order. If one throws, the later ones are never asked.
    LogWriterFactory logger = this.logger.get();
    AssetManager assets = this.assets.get();
    Board.BoardSize boardSize = this.boardSize.get();
    LayoutFactory layout = this.layout.get();
    EventDispatcher<Event> cellTextureFactory = this.cellTextureFactory.get();
    // Arguments are positional and follow the SquareGroupDeps constructor order.
    return new SquareGroup.SquareGroupDeps(logger, assets, boardSize, layout, cellTextureFactory);
  }
}
