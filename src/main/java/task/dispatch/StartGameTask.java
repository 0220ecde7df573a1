/*
 * Turns a difficulty choice into a started game. run casts its two stored values, reads the menu's
 * board settings at that moment, and hands a new one-player settings object to the host's
 * startGame.
 */
package task.dispatch;

import com.rensalix.serializable.settings.AIDifficulty;
import com.rensalix.serializable.settings.TwoPlayerBoardGameSettings;

import app.menu.DifficultyMenuProvider;

/**
 * A task chosen by kind, in the style of the dispatch tasks. Kind 7 (a difficulty picked in the
 * "New Game" menu, AdsDispatchTask kind 4) starts a one-player game at that difficulty on the
 * navigation host, with the side and time of the menu's board settings.
 */
public final class StartGameTask implements Runnable {
  public final Object payload;
  public final Object argument;
  public final int kind;

  public StartGameTask(Object payload, Object argument, int kind) {
    this.payload = payload;
    this.argument = argument;
    this.kind = kind;
  }

  @Override
  public void run() {
    // A payload or argument of another type throws ClassCastException before any game starts.
    DifficultyMenuProvider menu = (DifficultyMenuProvider) payload;
    AIDifficulty difficulty = (AIDifficulty) argument;
    // Read when the task runs, so a side or time changed after construction is the one used.
    TwoPlayerBoardGameSettings current = menu.boardSettings;
    menu.host.getValue().startGame(
        TwoPlayerBoardGameSettings.onePlayer(current.humanSide, difficulty, current.timeConstraints));
  }
}
