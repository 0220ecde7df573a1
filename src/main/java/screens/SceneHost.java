/*
 * Lets game logic drive the panels around the board without knowing the widgets. It covers
 * results, both players' names, difficulties and scores, the two clocks, setting changes, and
 * which side's timer icon animates.
 */
package screens;

import com.rensalix.serializable.settings.AIDifficulty;
import com.rensalix.serializable.settings.GameSettingsType;
import com.rensalix.serializable.side.GameSide;

import outcome.CheckState;

/**
 * What the game shows around the board: the two players' panels (names, scores, clocks, whose
 * turn) and the result.
 */
public interface SceneHost {

  /**
   * bonus is an Integer rather than an int, so callers can pass null.
   */
  void showResult(CheckState result, Integer bonus);

  /**
   * Both scores are Integer, so either one can be null.
   */
  void updateScores(String firstName, AIDifficulty firstDifficulty, Integer firstScore,
      String secondName, AIDifficulty secondDifficulty, Integer secondScore);

  void updateTimers(boolean isPlaying, int firstTimeRemaining, int secondTimeRemaining);

  void hide();

  void onSettingChanged(GameSettingsType type, String value);

  void animateSides(boolean first, boolean second);

  void updateSide(GameSide winner, boolean flag, boolean playing);

  void layoutPanels();

  void storeSideState();

  /**
   * The game-over handler's name for animateSides: (false, false) stops both timer icons blinking.
   */
  default void setInteractive(boolean first, boolean second) {
    animateSides(first, second);
  }

}
