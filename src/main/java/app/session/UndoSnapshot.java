/*
 * Holds the undo state of one game. The settings and game-over handler are fixed at construction,
 * two histories start empty, and edited starts false. isOver asks the handler each time rather
 * than storing an answer, so it follows the game as it ends.
 */
package app.session;

import app.boardgame.GameOverHandler;
import com.rensalix.serializable.settings.TwoPlayerBoardGameSettings;
import java.util.ArrayList;
import java.util.List;

/**
 * The record of the game being played, as undo sees it: its settings, whether it is over, and
 * whether a move of it has been taken back.
 */
public class UndoSnapshot {
  public final TwoPlayerBoardGameSettings settings;
  public final GameOverHandler<?, ?, ?, ?> gameOver;
  /**
   * Both histories hold plain Object entries, so this class places no rule on what they record.
   */
  public final List<Object> moveHistory = new ArrayList<>();
  public final List<Object> positionHistory = new ArrayList<>();
  public boolean edited;

  public UndoSnapshot(TwoPlayerBoardGameSettings settings, GameOverHandler<?, ?, ?, ?> gameOver) {
    this.settings = settings;
    this.gameOver = gameOver;
  }

  public boolean isOver() {
    return gameOver.isFinished();
  }
}
