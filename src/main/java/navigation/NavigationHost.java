/*
 * The interface that screens and menus call to navigate: show screens and dialogs, start or
 * restart games, and open leaderboards and achievements. Its default methods build on the abstract
 * ones: showMessage turns a dialog into an ActionMenu and shows it through showMenu, open calls
 * showAllLeaderboards, and show with a channel picks a leaderboard id for showLeaderboardById.
 */
package navigation;

import app.choice.ChoiceRequest;
import app.dialog.MessageDialog;
import app.menu.ScoreBoard;
import app.services.Leaderboard;
import app.widgets.ActionMenu;
import com.rensalix.serializable.settings.TwoPlayerBoardGameSettings;
import players.PlayerSlot;

/**
 * The navigation host that screens and menus talk to (app.actions.GameScreen implements it).
 */
public interface NavigationHost {

  void goBack();

  void openMenu();

  /**
   * This no-argument show is separate from the default show(channel, autoReturn) below; the two
   * are only overloads.
   */
  void show();

  void showMenu(ActionMenu menu);

  /** A message with its answers, shown as a menu: its text under the title, a row per button. */
  default void showMessage(MessageDialog message) {
    // Items are added in the dialog's button order, so the first button becomes the first row.
    ActionMenu menu = new ActionMenu(message.title, message.text);
    for (MessageDialog.Button button : message.buttons) {
      // Each button's action is handed on unchanged, so this method adds no closing step of its
      // own.
      menu.items.add(new ActionMenu.ActionItem(button.text, button.action));
    }
    showMenu(menu);
  }

  void showConfirmDialog(String title, Runnable acceptFunc);

  void setPlayerSelection(PlayerSlot slot);

  void setTileMap(String name);

  void setBackground(String texturePath);

  void pushBoardSettings();

  void showSaveDialog();

  void showLoadDialog();

  void showThemeHub();

  void showPieceSetChooser();

  void showBoardTextureChooser();

  void showBackgroundChooser();

  void showProfile();

  void showLeaderboardScreen();

  void showAchievements();

  void showTutorial();

  void showMoreApps();

  void showOnlineMenu();

  void showOnlinePlay();

  void showMatches();

  void showInvitations();

  void openOnePlayerSetup();

  void openTwoPlayerSetup();

  void toggleSound();

  void startGame(TwoPlayerBoardGameSettings settings);

  void restartCurrentGame();

  void restartWithSwap();

  void requestUndo();

  void showChoiceDialog(ChoiceRequest request);

  void showLeaderboardById(String id, boolean autoReturn);

  void showAllLeaderboards();

  /** One leaderboard of the game services. */
  void showLeaderboard(Leaderboard leaderboard, boolean autoReturn);

  void showXLeaderboards();

  void showAllAchievements();

  /** A score table, at most 100 rows. */
  void showScores(ScoreBoard scoreBoard);

  void showReview();

  /** Draws the board again from the game's state. */
  void refreshView();

  /** Gives up the game for the side to move, where the rules allow it. */
  void surrender();

  /** Loads a saved game's bytes. */
  void loadGame(byte[] data);

  /** The game's leaderboards (the main menu's button with its feature flag on, DispatchTask 7). */
  default void open() {
    // Takes no channel and always shows every leaderboard.
    showAllLeaderboards();
  }

  /**
   * One channel's leaderboard (DispatchTask kinds 7 and 9): the main menu's is the one-player board
   * (Leaderboard.MAIN, where the score store submits), the online menu's the online wins.
   */
  default void show(scheduling.Channel channel, boolean autoReturn) {
    // Only PRIMARY maps to the main leaderboard, and every other channel, null included, gets the
    // online one; the ids are the constants' names, so renaming a constant changes the id sent.
    showLeaderboardById(channel == scheduling.Channel.PRIMARY ? Leaderboard.MAIN.name()
        : app.leaderboard.ScoreKey.ONLINE.name(), autoReturn);
  }
}
