/*
 * Keeps each player's online state in a Hub shared by every GameServices built on it. Signing in
 * registers the instance under its player id, and scores, achievements, saved games and matches
 * are all keyed by that id. Almost every action checks signedIn first, mostly through show, which
 * also records the screen text. A match is made by playOnline or invite through Hub.newMatch, and
 * deliver hands each listener a copy of it. onMove stores the latest state and passes it to the
 * opponent, and onGameStatus closes the match.
 */
package app.online;

import saves.SaveData;
import saves.SaveSlot;
import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.player.MoveListener;
import app.player.NetworkMessage;
import app.services.Leaderboard;
import scores.ScoreStore;
import status.GameStatus;

/**
 * Play Games for this player. The Play Games SDK is not part of this project: this stand-in keeps
 * everything in memory, in a Hub that all players on this device share, and has no screens of its
 * own (a "show" only records what it would show). It is signed out until signIn is called; while
 * signed out it keeps nothing and shows nothing.
 *
 * Turn-based matches: playOnline makes a quick game (paired with the player waiting for one, or
 * waits), invite makes a new game with a chosen player, showInvitations and showMatches hand the
 * player's open matches to its listener. A turn sent (onMove) is stored in the match and handed to
 * the other player's listener.
 */
public class GameServices implements MoveListener, ScoreStore {
  public final Hub hub;
  public final String playerId;
  public final String playerName;
  /**
   * While this is null, deliver does nothing, so matches reach no one.
   */
  public OnlineMatchListener listener;
  public boolean signedIn;
  /**
   * Messages build up here; the shown code never clears them.
   */
  public final List<String> messages = new ArrayList<>();
  /** What the last "show" call would have put on screen. */
  public String shown;
  /** The name of the one saved game the saved-games screen keeps. */
  public static final String SAVED_GAME = "game";

  public GameServices(Hub hub, String playerId, String playerName) {
    this.hub = hub;
    this.playerId = playerId;
    this.playerName = playerName;
  }

  public void signIn() {
    signedIn = true;
    // A later instance with the same id replaces this one in players.
    hub.names.put(playerId, playerName);
    hub.players.put(playerId, this);
    Log.i("PlayGames", playerName + " signed in");
  }

  public void signOut() {
    signedIn = false;
    // Only presence is removed: the name, scores, achievements, saves and matches stay in the hub.
    // Turns sent to this player meanwhile find no instance and are not delivered.
    hub.players.remove(playerId);
    hub.waiting.remove(playerId);
  }

  public boolean isSignedIn() {
    return signedIn;
  }

  @Override
  public boolean isEnabled() {
    // Returns true whether or not the player is signed in.
    return true;
  }

  /** The sign-in button: true signs in, false signs out. */
  @Override
  public void update(int index, boolean signIn) {
    if (signIn) {
      signIn();
    } else {
      signOut();
    }
  }

  /** A message about the player's scores, as Play Games shows it over the game. */
  @Override
  public void showMessage(String message) {
    messages.add(message);
    Log.i("PlayGames", message);
  }

  public boolean hasLeaderboardScreen() {
    return true;
  }

  private boolean show(String what) {
    // When signed out, shown keeps its old text and the caller skips its action.
    if (!signedIn) {
      return false;
    }
    shown = what;
    Log.i("PlayGames", playerName + ": " + what);
    return true;
  }

  // Leaderboards and achievements

  public void submitScore(String leaderboardId, long score) {
    if (signedIn) {
      Map<String, Long> board = hub.scores.computeIfAbsent(leaderboardId, k -> new HashMap<>());
      // Math::max keeps the best score, so submitting 120 and then 90 leaves 120. A submission
      // made while signed out is dropped.
      board.merge(playerId, score, Math::max);
    }
  }

  @Override
  public String displayName() {
    return playerName;
  }

  /** A leaderboard's scores are kept under its name. */
  @Override
  public long score(Leaderboard leaderboard) {
    return getScore(leaderboard.name());
  }

  public long getScore(String leaderboardId) {
    Map<String, Long> board = hub.scores.get(leaderboardId);
    Long score = board == null ? null : board.get(playerId);
    // A player or leaderboard with no entry reads as 0.
    return score == null ? 0L : score;
  }

  public void showLeaderboardById(String leaderboardId, boolean autoReturn) {
    show("leaderboard " + leaderboardId);
  }

  public void showLeaderboard(Object leaderboard, boolean autoReturn) {
    show("leaderboard " + leaderboard);
  }

  public void showLeaderboards() {
    show("leaderboards");
  }

  public void showAllLeaderboards() {
    show("all leaderboards");
  }

  public void unlockAchievement(String achievementId) {
    if (signedIn) {
      // A LinkedHashSet keeps the unlocks in order and ignores a repeated id.
      hub.achievements.computeIfAbsent(playerId, k -> new LinkedHashSet<>()).add(achievementId);
    }
  }

  public Set<String> getAchievements() {
    Set<String> unlocked = hub.achievements.get(playerId);
    // When the player has unlocks, the hub's own set is returned, so it reflects later unlocks.
    // Otherwise the result is a new empty set that the hub does not hold.
    return unlocked == null ? new LinkedHashSet<>() : unlocked;
  }

  public void showAchievements() {
    show("achievements " + getAchievements());
  }

  // Saved games

  public boolean saveGame(String name, byte[] data) {
    if (!signedIn) {
      return false;
    }
    // Saves are keyed by player and name, for example "p1/game". The bytes are copied, so later
    // changes to the caller's array do not alter the save.
    hub.savedGames.put(playerId + "/" + name, data.clone());
    return true;
  }

  public byte[] loadGame(String name) {
    if (!signedIn) {
      return null;
    }
    byte[] data = hub.savedGames.get(playerId + "/" + name);
    // Returns a copy, so the caller cannot change the stored bytes.
    return data == null ? null : data.clone();
  }

  /** The saved-games screen for one game: a save keeps the request's state, a load hands it back. */
  public void saveOrLoad(SaveSlot slot) {
    // When signed out, neither callback runs.
    if (!show(slot.loading ? "load game" : "save game")) {
      return;
    }
    if (slot.loading) {
      byte[] data = loadGame(SAVED_GAME);
      // When there is no save, onLoaded is not called.
      if (data != null) {
        slot.onLoaded.accept(new SaveData(SAVED_GAME, data, null));
      }
    } else if (saveGame(SAVED_GAME, slot.data.bytes)) {
      slot.onSaved.run();
    }
  }

  // Turn-based matches

  /** Quick game: paired with the player waiting for one, who moves first; else this one waits. */
  public void playOnline() {
    if (!show("quick game")) {
      return;
    }
    String opponent = null;
    // The waiting queue keeps insertion order, so the player who has waited longest is picked;
    // this player's own entry is skipped.
    for (String waiting : hub.waiting) {
      if (!waiting.equals(playerId)) {
        opponent = waiting;
        break;
      }
    }
    if (opponent == null) {
      // Adding an id that is already in the set changes nothing, so calling again while waiting is
      // harmless.
      hub.waiting.add(playerId);
      return;
    }
    hub.waiting.remove(opponent);
    // The waiting player becomes first. For example, if A waits and B calls, "match-1" is made
    // with A first and B second. Only A's listener gets it, with null data and B's name; B finds
    // it later through showInvitations or showMatches.
    Match match = hub.newMatch(opponent, playerId);
    GameServices first = hub.players.get(opponent);
    // Delivery is skipped when no instance is registered under the opponent's id.
    if (first != null) {
      first.deliver(match, true);
    }
  }

  /** New game with a chosen player: this player moves first; the other finds it among its invitations. */
  public Match invite(String opponentId) {
    // Unlike the show-based calls, this leaves shown untouched, and it accepts any opponent id.
    if (!signedIn) {
      return null;
    }
    Match match = hub.newMatch(playerId, opponentId);
    // The match goes to this player's listener only; the opponent sees it through showInvitations.
    deliver(match, true);
    return match;
  }

  /** The matches others made with this player that it has not played in yet. */
  public void showInvitations() {
    if (show("invitations")) {
      for (Match match : hub.matchesOf(playerId)) {
        // A match counts as an invitation when no turn has been sent yet and this player is
        // second. That also covers the joiner of a quick game.
        if (!match.finished && match.data == null && match.second.equals(playerId)) {
          deliver(match, true);
        }
      }
    }
  }

  /** Current games: each open match of this player, with its last turn. */
  public void showMatches() {
    if (show("matches")) {
      for (Match match : hub.matchesOf(playerId)) {
        // Includes matches where no turn has been sent yet; those arrive with null data.
        if (!match.finished) {
          deliver(match, true);
        }
      }
    }
  }

  /** A turn sent: stored in the match and handed to the other player. */
  @Override
  public void onMove(NetworkMessage message) {
    Match match = hub.matches.get(message.matchId);
    if (!signedIn || match == null || match.finished) {
      Log.w("PlayGames", "turn for no open match " + message.matchId);
      return;
    }
    // The stored state is replaced by a copy of the payload, not added to, and turns counts the
    // moves sent.
    match.data = message.payload.clone();
    match.turns++;
    // Only the opponent is notified; the sender's own listener gets nothing.
    GameServices other = hub.players.get(match.opponentOf(playerId));
    if (other != null) {
      other.deliver(match, true);
    }
  }

  @Override
  public void onGameStatus(GameStatus status) {
    Match match = hub.matches.get(status.matchId);
    if (match != null && status.finished) {
      // A match is only ever marked finished; a status that is not finished never reopens it.
      match.finished = true;
    }
  }

  void deliver(Match match, boolean turnBased) {
    if (listener != null) {
      // This is null when the opponent has never signed in, because names is filled by signIn.
      String opponent = hub.names.get(match.opponentOf(playerId));
      // Each delivery gets its own copy, so a listener cannot alter the match's stored state.
      listener.onResult(new MatchInfo(match.id, match.data == null ? null : match.data.clone(), opponent), turnBased);
    }
  }

  /** One turn-based match between two players: the last game state sent, and the turns so far. */
  public static final class Match {
    public final String id;
    public final String first;
    public final String second;
    public byte[] data;
    public int turns;
    public boolean finished;

    Match(String id, String first, String second) {
      this.id = id;
      this.first = first;
      this.second = second;
    }

    public String opponentOf(String player) {
      // Any player who is not first gets first back.
      return player.equals(first) ? second : first;
    }
  }

  /** What Play Games keeps for all players on this device. */
  public static final class Hub {
    public final Map<String, GameServices> players = new HashMap<>();
    public final Map<String, String> names = new HashMap<>();
    /**
     * Players waiting for a quick game, in arrival order.
     */
    public final Set<String> waiting = new LinkedHashSet<>();
    /**
     * LinkedHashMap keeps creation order, which matchesOf returns.
     */
    public final Map<String, Match> matches = new LinkedHashMap<>();
    /**
     * Each leaderboard id maps player ids to their best scores.
     */
    public final Map<String, Map<String, Long>> scores = new HashMap<>();
    public final Map<String, Set<String>> achievements = new HashMap<>();
    /**
     * Keyed as "playerId/name".
     */
    public final Map<String, byte[]> savedGames = new HashMap<>();

    Match newMatch(String first, String second) {
      // The shown code never removes matches, so ids count up as "match-1", "match-2", and so on.
      Match match = new Match("match-" + (matches.size() + 1), first, second);
      matches.put(match.id, match);
      return match;
    }

    /**
     * A linear scan over every match, in creation order.
     */
    List<Match> matchesOf(String player) {
      List<Match> list = new ArrayList<>();
      for (Match match : matches.values()) {
        if (match.first.equals(player) || match.second.equals(player)) {
          list.add(match);
        }
      }
      return list;
    }
  }
}
