/*
 * Turns the current game into bytes through the persistence codec and writes them to storage under
 * the fixed key autosave.
 */
package app.autosave;

import app.boardgame.GamePersistence;
import logging.Logger;
import logging.LogWriterFactory;

/**
 * The game saved under "autosave" after each move, to resume it when the app starts again.
 */
public class AutosaveStore<T> {

  public final GamePersistence<?, ?, ?, ?> codec;
  public final Storage storage;
  public final Logger logger;

  public AutosaveStore(GamePersistence<?, ?, ?, ?> codec, Storage storage, LogWriterFactory loggerFactory) {
    this.codec = codec;
    this.storage = storage;
    this.logger = loggerFactory.getLogger(AutosaveStore.class);
  }

  public void save() {
    // Each call overwrites the previous autosave; earlier saves are not kept.
    storage.save("autosave", codec.saveState());
  }

}
