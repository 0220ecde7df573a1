/*
 * Binds the generic BaseScene to antichess piece types and adds no behaviour of its own. Its
 * constructor passes the observable board scene, logger factory, event dispatcher, cell resolver
 * and asset manager straight to the base.
 */
package app.di;

import com.badlogic.gdx.assets.AssetManager;
import com.rensalix.serializable.antichess.models.AntichessPieceType;
import com.rensalix.serializable.tile.Cell;
import com.rensalix.serializable.tile.Dimension;

import app.board.BoardScene;
import app.events.Event;
import app.events.EventDispatcher;
import logging.LogWriterFactory;
import app.observable.Observable;
import app.play.CellResolver;
import app.scene.BaseScene;

public class AntichessScene extends BaseScene<AntichessPieceType> {

  public AntichessScene(
      Observable<BoardScene<AntichessPieceType, Cell, Dimension>> board, LogWriterFactory loggerFactory,
      EventDispatcher<Event> events, CellResolver<Cell> resolver, AssetManager assets) {
    super(board, loggerFactory, events, resolver, assets);
  }
}
