/*
 * Drives the game automatically in steps, with each attach call doing one action chosen by step.
 * The actions run from restarting the game, through three rounds of random moves, to opening the
 * menu, after which step advances modulo 5. Random moves come from the controller's legal move
 * list. The Random is reseeded to a fixed value on restart, so each run repeats the same moves.
 * isReady reports the automatic flag given at construction.
 */
package app.di;

import com.google.auto.factory.AutoFactory;
import com.google.auto.factory.Provided;
import com.rensalix.serializable.antichess.models.AntichessPieceMove;

import app.actions.AutoPlayer;
import app.actions.GameScreen;
import game.catalog.Game;

import java.util.List;
import java.util.Random;

@AutoFactory
public class RandomMovePlayer implements AutoPlayer {

  public final Random random = new Random(173593L);

  public final AntichessGameController controller;
  public final boolean automatic;

  public int step = 0;

  public RandomMovePlayer(@Provided Game rules,
                          @Provided AntichessGameController controller,
                          boolean automatic) {
    this.controller = controller;
    this.automatic = automatic;
  }

  @Override
  public void attach(GameScreen<?, ?, ?, ?> game) {
    if (step == 0) {
      random.setSeed(173593L);
      game.restartCurrentGame();
    } else if (step == 1) {
      playRandomMoves(game, 25);
    } else if (step == 2) {
      playRandomMoves(game, 25);
    } else if (step == 3) {
      playRandomMoves(game, 25);
    } else if (step == 4) {
      game.openMenu();
    } else if (step == 5) {
      game.showAchievements();
      game.openOnePlayerSetup();
    }

    step = (step + 1) % 5;
  }

  @Override
  public boolean isReady() {
    return automatic;
  }

  public final void playRandomMoves(GameScreen<?, ?, ?, ?> game, int times) {
    for (int l = 0; l < times; ++l) {
      // Rounds after the game is over do nothing, but they still count toward times.
      if (controller.getOutcome().isOver()) {
        continue;
      }
      List<AntichessPieceMove> legalMoves = controller.gameState.getLegalMoves();
      // Picks uniformly among the legal moves; an empty list makes nextInt throw
      // IllegalArgumentException.
      AntichessPieceMove move = legalMoves.get(random.nextInt(legalMoves.size()));
      if (!controller.isLegal(move)) {
        continue;
      }
      controller.applyMove(move);
    }
    // The view is refreshed once after all rounds, not after each move.
    game.refreshView();
  }

  @Override
  public boolean isActive() {
    return true;
  }
}
