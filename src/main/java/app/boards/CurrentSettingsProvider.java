/*
 * Reads the settings through the holder on every get. It therefore answers for whatever game the
 * holder has at that moment and keeps no copy of its own.
 */
package app.boards;

import app.boardgame.GameStateHolder;
import com.rensalix.serializable.settings.TwoPlayerBoardGameSettings;
import javax.inject.Provider;

/**
 * The settings of the game on the board (the screen reads them to save, share and restart it).
 */
public class CurrentSettingsProvider implements Provider<TwoPlayerBoardGameSettings> {
  public final GameStateHolder holder;

  public CurrentSettingsProvider(GameStateHolder holder) {
    this.holder = holder;
  }

  @Override
  public TwoPlayerBoardGameSettings get() {
    return holder.getSettings();
  }
}
