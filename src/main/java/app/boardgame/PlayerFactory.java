/*
 * Answers per-side questions about the current game and builds Player objects. Every query rereads
 * the state from gameHolder at call time, so answers follow whatever game is current rather than
 * one captured at construction. createPlayer picks a player class from the kind the settings
 * assign to a side. It draws AI move sources from aiProvider and network dependencies from the
 * providers held by networkParts.
 */
package app.boardgame;

import app.ai.AiFactory;
import strategy.MoveSource;
import app.leaderboard.ScoreKey;
import logging.LoggerFactory;
import sync.GameIdProvider;
import sync.MoveEncoder;
import app.game.SideProvider;
import app.network.NetworkScores;
import app.player.HumanPlayer;
import app.player.MoveListener;
import app.player.NetworkPlayer;
import app.player.NetworkPlayerFactory;
import app.player.Player;
import app.player.PlayerKind;
import app.player.StringPair;
import app.scores.ScoreStore;

import com.rensalix.serializable.move.PieceMove;
import com.rensalix.serializable.settings.AIDifficulty;
import com.rensalix.serializable.settings.TwoPlayerBoardGameSettings;
import com.rensalix.serializable.side.GameSide;

import com.google.common.base.Preconditions;

import java.util.List;

/** Provides players info. */
public class PlayerFactory<MOVE extends PieceMove> {
  public final GameStateHolder gameHolder;
  public final AiFactory<MOVE> aiProvider;
  public final NetworkPlayerFactory networkParts;
  /**
   * Fully qualified because this class shares the simple name PlayerFactory; createPlayer uses it
   * to build computer players.
   */
  public final app.player.PlayerFactory computerFactory;
  public final SideProvider sideProvider;
  public final ScoreStore scoreStore;
  public final NetworkScores networkScores;

  public PlayerFactory(
      GameStateHolder gameHolder,
      AiFactory<MOVE> aiProvider,
      NetworkPlayerFactory networkParts,
      app.player.PlayerFactory computerFactory,
      SideProvider sideProvider,
      ScoreStore scoreStore,
      NetworkScores networkScores) {
    this.gameHolder = gameHolder;
    this.aiProvider = aiProvider;
    this.networkParts = networkParts;
    this.computerFactory = computerFactory;
    this.sideProvider = sideProvider;
    this.scoreStore = scoreStore;
    this.networkScores = networkScores;
  }

  public Player getCurrentPlayer() {
    GameState currentState = gameHolder.getState();
    GameSide side = sideProvider.getSide();
    // Any side other than FIRST, null included, selects the second player.
    return side == GameSide.FIRST ? currentState.firstPlayer : currentState.secondPlayer;
  }

  public String getFirstPlayerName() {
    GameState state = gameHolder.getState();
    if (!state.isOnline()) {
      // Offline games carry no player names, so both name getters return null here.
      return null;
    }
    List<StringPair> pairs = state.onlineInfo.pairs;
    // Names come from the second element of each pair; with an empty list the first name is null.
    return pairs.size() >= 1 ? pairs.get(0).second : null;
  }

  public String getSecondPlayerName() {
    GameState state = gameHolder.getState();
    if (!state.isOnline()) {
      return null;
    }
    List<StringPair> pairs = state.onlineInfo.pairs;
    // With fewer than two pairs the literal "+1" is returned instead of null.
    return pairs.size() >= 2 ? pairs.get(1).second : "+1";
  }

  public AIDifficulty getAiDifficulty(GameSide side) {
    GameState state = gameHolder.getState();
    return state.settings.isAI(side) ? state.settings.getDifficulty() : null;
  }

  public Integer getScore(GameSide side) {
    GameState state = gameHolder.getState();
    switch (state.settings.getType()) {
      case ONE_PLAYER:
        {
          if (state.settings.isHuman(side)) {
            // The stored best score is a long and is narrowed to int here.
            return (int) scoreStore.getBestScore(ScoreKey.ONE_PLAYER);
          } else {
            // The non-human side of a one-player game has no score.
            return null;
          }
        }
      case NETWORK:
        {
          return networkScores.getScore(side);
        }
      default:
        {
          return null;
        }
    }
  }

  public Player createPlayer(TwoPlayerBoardGameSettings settings, String name, GameSide side) {
    PlayerKind type = settings.getPlayerTypeForSide(side);
    if (type == PlayerKind.HUMAN) {
      return new HumanPlayer(side, name);
    } else if (type == PlayerKind.COMPUTER) {
      // A new AI move source is made for each computer player, at the difficulty taken from the
      // settings.
      MoveSource<MOVE> moveSource = aiProvider.create(settings.getDifficulty());
      return computerFactory.create(side, name, moveSource);
    } else if (type == PlayerKind.NETWORK) {
      NetworkPlayerFactory factory = networkParts;
      // Each dependency is pulled from its provider at call time and null-checked with an index
      // from 1 to 6, the side included, before the NetworkPlayer is built.
      LoggerFactory loggerFactory = factory.loggerFactory.get();
      NetworkPlayerFactory.checkNotNull(loggerFactory, 1);
      MoveListener listener = factory.listener.get();
      NetworkPlayerFactory.checkNotNull(listener, 2);
      MoveEncoder encoder = factory.encoder.get();
      NetworkPlayerFactory.checkNotNull(encoder, 3);
      GameStateHolder holder = factory.gameStateHolder.get();
      NetworkPlayerFactory.checkNotNull(holder, 4);
      GameIdProvider gameIdProvider = factory.gameIdProvider.get();
      NetworkPlayerFactory.checkNotNull(gameIdProvider, 5);
      NetworkPlayerFactory.checkNotNull(side, 6);
      return new NetworkPlayer(loggerFactory, listener, encoder, holder, gameIdProvider, side, name);
    } else {
      // Guava's checkArgument with false throws IllegalArgumentException, so an unrecognised
      // player kind never returns normally.
      Preconditions.checkArgument(false, "Cannot get here");
    }
    return null;
  }
}
