/*
 * Builds a GameDescriptionProvider over given settings and a play mode, and checks the text it
 * returns: the player count or the rendered AI level, followed by the board text in parentheses.
 */
package app.boardgame;

import static org.junit.Assert.assertEquals;

import app.game.CellSelector;
import com.rensalix.serializable.settings.AIDifficulty;
import com.rensalix.serializable.settings.DefaultAIDifficultyRenderingConfigurator;
import com.rensalix.serializable.settings.TimeConstraints;
import com.rensalix.serializable.settings.TwoPlayerBoardGameSettings;
import com.rensalix.serializable.side.GameSide;
import com.rensalix.serializable.tile.Cell;
import launcher.PlayMode;
import org.junit.Test;

public class GameDescriptionProviderTest {
  static String describe(TwoPlayerBoardGameSettings settings, PlayMode playMode) {
    GameStateHolder holder = new GameStateHolder();
    holder.state = new GameState(settings, "id", "name", null, false, null, null);
    // The board part of the description comes from this lambda's text.
    CellSelector<Cell> board = () -> "8x8";
    return new GameDescriptionProvider<>(null, holder, board, playMode,
        new DefaultAIDifficultyRenderingConfigurator()).getDescription();
  }

  @Test
  public void namesThePlayersOrTheLevelAndTheBoard() {
    assertEquals("2 Players (8x8)",
        describe(TwoPlayerBoardGameSettings.twoPlayer(TimeConstraints.NO_TIME), PlayMode.TWO_PLAYER));
    // In one-player play the level, rendered by the configurator, takes the place of the player
    // count.
    assertEquals("\u2605\u2605 (8x8)", describe(
        TwoPlayerBoardGameSettings.onePlayer(GameSide.FIRST, AIDifficulty.EASY, TimeConstraints.NO_TIME),
        PlayMode.ONE_PLAYER));
  }
}
