package app.board2;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.rensalix.serializable.tile.Dimension;

import app.events.Event;
import app.events.EventDispatcher;
import layouts.LayoutFactory;
import logging.Logger2;

/**
 * The layer over the board for per-board status marks; it follows the board's dimension and size
 * and takes no touch.
 */
public final class StatusBar extends Group {

  public final Deps deps;
  public Dimension dimension;

  public StatusBar(Deps deps, Dimension dimension) {
    this.deps = deps;
    this.dimension = dimension;
    setTouchable(Touchable.disabled);
  }

  public void setDimension(Dimension dimension) {
    this.dimension = dimension;
  }

  public static final class Deps {
    public final Logger2 logger;
    public final AssetManager assets;
    public final Board.BoardSize size;
    public final LayoutFactory layoutFactory;
    public final EventDispatcher<Event> events;

    public Deps(Logger2 logger, AssetManager assets, Board.BoardSize size, LayoutFactory layoutFactory,
        EventDispatcher<Event> events) {
      this.logger = logger;
      this.assets = assets;
      this.size = size;
      this.layoutFactory = layoutFactory;
      this.events = events;
    }
  }

}
