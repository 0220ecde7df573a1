/*
 * Raw javax.inject provider that builds a fresh StatusBar.Deps from six injected providers each
 * time it is asked.
 */
package app.board;

import com.badlogic.gdx.assets.AssetManager;
import com.rensalix.serializable.tile.Cell;

import app.events.Event;
import app.events.EventDispatcher;
import groups.CellGroup;
import javax.inject.Provider;
import layouts.LayoutFactory;
import logging.LogWriterFactory;

/**
 * Resolves every dependency provider on each get call and bundles the values into a new
 * StatusBar.Deps; nothing is cached between calls.
 */
public final class StatusBarProvider implements Provider {

  /**
   * Each field is a provider rather than a value, so get sees whatever the providers return at the
   * moment it is called.
   */
  public final Provider<LogWriterFactory>                       logger;
  public final Provider<AssetManager>                  assets;
  public final Provider<Board.BoardSize>                       boardSize;
  public final Provider<LayoutFactory>                 layout;
  public final Provider<EventDispatcher<Event>> cellTextures;
  public final Provider<CellGroup<Cell>>        cellGroup;

  public StatusBarProvider(Provider<LogWriterFactory> logger, Provider<AssetManager> assets,
      Provider<Board.BoardSize> boardSize, Provider<LayoutFactory> layout,
      Provider<EventDispatcher<Event>> cellTextures,
      Provider<CellGroup<Cell>> cellGroup) {
    this.logger = logger;
    this.assets = assets;
    this.boardSize = boardSize;
    this.layout = layout;
    this.cellTextures = cellTextures;
    this.cellGroup = cellGroup;
  }

  @Override
  public Object get() {
    // Every provider is called once per get, in field order, and nothing is cached, so two calls
    // give two distinct Deps.
    LogWriterFactory logger1 = this.logger.get();
    AssetManager assets1 = this.assets.get();
    Board.BoardSize boardSize1 = this.boardSize.get();
    LayoutFactory layout1 = this.layout.get();
    EventDispatcher<Event> cellTextures1 = this.cellTextures.get();
    // A null cell group from its provider is passed straight through to Deps.
    CellGroup<Cell> cellGroup1 = this.cellGroup.get();
    // Arguments are positional and follow the StatusBar.Deps constructor; the cellTextures value
    // is the event dispatcher.
    return new StatusBar.Deps(logger1, assets1, boardSize1, layout1, cellTextures1, cellGroup1);
  }
}
