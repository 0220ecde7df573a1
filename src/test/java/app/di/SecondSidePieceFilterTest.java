/*
 * Checks that SecondSidePieceFilter passes a piece type only when all three conditions hold: the
 * piece belongs to the second side, the context is AppContext.GOOGLE, and the current game is
 * two-player. The helper wraps the settings in a new GameState inside a new holder. Robolectric's
 * application backs the Assets from which the filter gets the context.
 */
package app.di;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.boardgame.GameState;
import app.boardgame.GameStateHolder;
import chess.promo.Assets;
import com.rensalix.serializable.antichess.models.AntichessPieceType;
import com.rensalix.serializable.settings.AIDifficulty;
import com.rensalix.serializable.settings.TimeConstraints;
import com.rensalix.serializable.settings.TwoPlayerBoardGameSettings;
import com.rensalix.serializable.side.GameSide;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import platform.AppContext;
import translation.Translator;

@RunWith(RobolectricTestRunner.class)
public class SecondSidePieceFilterTest {
  /**
   * Each call builds its own holder and Assets, so the cases below share no state.
   */
  static SecondSidePieceFilter filter(AppContext store, TwoPlayerBoardGameSettings settings) {
    GameStateHolder holder = new GameStateHolder();
    holder.state = new GameState(settings, "id", "name", null, false, null, null);
    return new SecondSidePieceFilter(
        new Assets(RuntimeEnvironment.getApplication(), store, new Translator()), holder);
  }

  @Test
  public void passesOnlyTheSecondSideOfATwoPlayerGameOnAPhone() {
    TwoPlayerBoardGameSettings twoPlayer = TwoPlayerBoardGameSettings.twoPlayer(TimeConstraints.NO_TIME);
    // This is the one passing case. Each later assertion changes one thing from it: first the
    // piece's side, then the context, then the game mode.
    assertTrue(filter(AppContext.GOOGLE, twoPlayer).test(AntichessPieceType.BLACK_KING));
    assertFalse(filter(AppContext.GOOGLE, twoPlayer).test(AntichessPieceType.WHITE_KING));
    assertFalse(filter(AppContext.OSX, twoPlayer).test(AntichessPieceType.BLACK_KING));
    assertFalse(filter(AppContext.GOOGLE, TwoPlayerBoardGameSettings.onePlayer(GameSide.FIRST,
        AIDifficulty.EASY, TimeConstraints.NO_TIME)).test(AntichessPieceType.BLACK_KING));
  }
}
