/*
 * Plays the whole app under Robolectric through StartRunner: taps on cells and widgets, key
 * presses, game-time idling and real-time waits. start() launches AndroidLauncher, takes the game
 * from its component, lets start-up run and leaves the tutorial if it is shown. The tests then
 * read the board view, the Sound log tag and the recorded analytics events. The launcher is kept
 * in a static field so a test can destroy the activity and start again to check what was saved.
 * Saved games are given as space-separated from-to square pairs.
 */
package com.rensalix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.rensalix.serializable.antichess.models.AntichessPieceMove;
import com.rensalix.serializable.antichess.models.AntichessPieceType;
import com.rensalix.serializable.tile.Cell;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.rensalix.serializable.settings.TimeConstraints;
import com.rensalix.serializable.settings.TwoPlayerBoardGameSettings;
import com.rensalix.serializable.settings.GameSettingsType;
import com.rensalix.serializable.state.TwoPlayerBoardGameState;
import config.BoardView;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import app.actions.GameScreen;
import app.widgets.CellWidget;
import app.injection.AntichessComponent;
import app.online.GameServices;
import app.online.MatchInfo;

/** Game play in the started program: the person's move by taps, the computer's answer, undo, resume. */
@RunWith(RobolectricTestRunner.class)
public class GamePlayTest {

    /**
     * The controller from the most recent start(), used by tests that tear the activity down and
     * relaunch.
     */
    static ActivityController<AndroidLauncher> launcher;

    static AntichessApplication start() {
        launcher = Robolectric.buildActivity(AndroidLauncher.class).setup();
        AndroidLauncher activity = launcher.get();
        AntichessApplication game = (AntichessApplication)
                ((AntichessComponent) activity.launcherState.component).applicationProvider.get();
        // Three seconds of running lets the start-up screens pass before the top screen is
        // checked.
        StartRunner.idle(3);
        // The tutorial only appears on some starts; tapping the widget with text "#4" leaves it,
        // so every test begins at the board.
        if (game.screen.topScreen() instanceof app.menu.TutorialPage) {
            StartRunner.tap(game, StartRunner.find(game, "#4"));
            StartRunner.idle(1);
        }
        return game;
    }

    static Object pieceOn(AntichessApplication game, String cell) {
        BoardView<?, Cell, ?> board = (BoardView<?, Cell, ?>) game.screen.gameContext.boardStateProvider.get();
        // Square names become Cell.of(row, column). For "e3", row is '3' minus '1', which is 2,
        // and column is 'e' minus 'a', which is 4, giving Cell.of(2, 4).
        return board.pieceAt(Cell.of(cell.charAt(1) - '1', cell.charAt(0) - 'a'));
    }

    @Test
    public void aPieceTappedThenItsTargetMovesItTheComputerAnswersWithSoundAndTheGameIsLogged() {
        AntichessApplication game = start();
        StartRunner.tapCell(game, "e2");
        StartRunner.tapCell(game, "e3");
        StartRunner.idle(0.5f);
        // Half a second of idling lets the move animate, so e2 is empty and the pawn stands on e3.
        assertNull(pieceOn(game, "e2"));
        assertEquals("WHITE_PAWN", String.valueOf(pieceOn(game, "e3")));

        awaitTheAnswer(game);
        GameScreen<?, ?, ?, ?> screen = game.screen;
        assertTrue(screen.gameContext.boardController.isHumansTurn());
        // The computer's answer is heard as action.wav in the Sound log.
        assertTrue(sounds().contains("play sounds/action.wav"));
        assertTrue(analytics().contains("new_game"));
    }

    static List<String> analytics() {
        List<String> names = new ArrayList<>();
        for (FirebaseAnalytics.Event event : FirebaseAnalytics.getInstance(RuntimeEnvironment.getApplication()).events) {
            names.add(event.name);
        }
        return names;
    }

    static List<String> sounds() {
        List<String> played = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Sound")) {
            played.add(item.msg);
        }
        return played;
    }

    @Test
    public void aTapOnAnEmptyCellSoundsNoMoveAndATapOnAPieceSoundsSelected() {
        AntichessApplication game = start();
        // e5 is empty in the starting position, so the tap selects nothing and sounds no_move;
        // item_selected must not play until a piece is tapped.
        StartRunner.tapCell(game, "e5");
        assertTrue(sounds().contains("play sounds/no_move.wav"));
        assertFalse(sounds().contains("play sounds/item_selected.wav"));
        StartRunner.tapCell(game, "e2");
        assertTrue(sounds().contains("play sounds/item_selected.wav"));
    }

    /** Lets the game run until the computer has answered (at most ten seconds). */
    static void awaitTheAnswer(AntichessApplication game) {
        // At most 50 steps of 0.2 s, which is 10 s of real time, ending as soon as it is the
        // person's turn. A timeout returns quietly, and the asserts that follow then fail.
        for (int step = 0; step < 50 && !game.screen.gameContext.boardController.isHumansTurn(); step++) {
            StartRunner.waitReal(0.2f);
        }
    }

    static AntichessApplication startAndPlayE2E3() {
        AntichessApplication game = start();
        StartRunner.tapCell(game, "e2");
        StartRunner.tapCell(game, "e3");
        StartRunner.idle(0.5f);
        awaitTheAnswer(game);
        return game;
    }

    @Test
    public void theBoardsUndoButtonTakesBackTheMovesToThePersonsTurnAndASecondUndoSoonAfterIsOffered() {
        AntichessApplication game = startAndPlayE2E3();
        // boardScreen.mode reads 2 after an answered move, 1 after the undo, and 3 after a
        // surrender further down; the tests only compare these values.
        assertEquals(2, game.screen.boardScreen.mode);
        StartRunner.tap(game, StartRunner.find(game, "#49"));
        StartRunner.idle(1);
        assertEquals("WHITE_PAWN", String.valueOf(pieceOn(game, "e2")));
        assertNull(pieceOn(game, "e3"));
        assertTrue(game.screen.gameContext.boardController.isHumansTurn());
        assertEquals(1, game.screen.boardScreen.mode);

        // Waits out the navigator's 150 ms debounce before Z is pressed for the second undo, which
        // must show an alert dialog.
        StartRunner.waitReal(0.2f);
        StartRunner.press(Input.Keys.Z);
        StartRunner.idle(1);
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
    }

    @Test
    public void theNextLaunchResumesTheAutosavedGame() {
        startAndPlayE2E3();
        // Tearing the activity down and starting again must bring back the position after e2-e3.
        launcher.pause().stop().destroy();
        AntichessApplication again = start();
        assertEquals("WHITE_PAWN", String.valueOf(pieceOn(again, "e3")));
        assertNull(pieceOn(again, "e2"));
    }

    static boolean shows(AntichessApplication game, String text) {
        for (Actor actor : StartRunner.visible(game.screen.topScreen())) {
            if (actor instanceof Label && ((Label) actor).getText().toString().equals(text)) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void theClockOfTheSideToMoveRunsAndSurrenderingShowsTheWinner() {
        AntichessApplication game = start();
        // Both sides get ten minutes. After about 2.5 real seconds one clock still reads 10:00 and
        // the side to move shows a second between 09:50 and 09:58; the range allows for timing
        // slack.
        game.screen.startGame(TwoPlayerBoardGameSettings.twoPlayer(TimeConstraints.TIME_10));
        StartRunner.idle(1);
        StartRunner.waitReal(2.5f);
        assertTrue(shows(game, "10:00"));
        boolean running = false;
        for (int second = 50; second <= 58; second++) {
            running |= shows(game, "09:" + second);
        }
        assertTrue(running);

        // The person surrenders, so the other side, Black, is named the winner and the session is
        // over.
        game.screen.surrender();
        StartRunner.idle(1);
        assertTrue(shows(game, "Black won!"));
        assertTrue(game.screen.gameContext.turnState.session.gameOver.isFinished());
    }

    /** Presses a key, then lets the navigator's debounce (150 ms, real time) pass. */
    static void key(int code) {
        StartRunner.press(code);
        StartRunner.waitReal(0.2f);
    }

    @Test
    public void onATvTheArrowKeysAndEnterPlayAMove() {
        StartRunner.onATv();
        AntichessApplication game = start();
        // Focus starts on a1: four RIGHTs reach e1, UP reaches e2, ENTER selects the pawn, UP
        // reaches e3 and ENTER moves it there.
        for (int code : new int[] {Input.Keys.RIGHT, Input.Keys.RIGHT, Input.Keys.RIGHT, Input.Keys.RIGHT, Input.Keys.UP,
                Input.Keys.ENTER, Input.Keys.UP, Input.Keys.ENTER}) {
            key(code);
        }
        StartRunner.idle(0.5f);
        assertNull(pieceOn(game, "e2"));
        assertEquals("WHITE_PAWN", String.valueOf(pieceOn(game, "e3")));
    }

    @Test
    public void onATvTheKeysReachTheButtonsOfEachShownMenuAndTheBoardsCellsTakeTheFocusAgain() {
        StartRunner.onATv();
        AntichessApplication game = start();
        // MENU opens the menu and DOWN focuses "New Game"; ENTER opens the one-player screen, and
        // DOWN then ENTER start the game, putting focus back on a board cell.
        key(Input.Keys.MENU);
        key(Input.Keys.DOWN);
        assertEquals("New Game", ((TextButton) game.screen.focusedActor).getText().toString());
        key(Input.Keys.ENTER);
        assertEquals("OnePlayerGameScreen", game.screen.topScreen().getClass().getSimpleName());
        key(Input.Keys.DOWN);
        key(Input.Keys.ENTER);
        StartRunner.idle(1);
        assertSame(game.screen.boardScreen, game.screen.topScreen());
        assertTrue(game.screen.focusedActor instanceof CellWidget);
        // Two DOWNs from the menu's top and ENTER open the save/load screen. Two BACKs close it
        // and then the menu, after which a cell has focus again.
        key(Input.Keys.MENU);
        key(Input.Keys.DOWN);
        key(Input.Keys.DOWN);
        key(Input.Keys.ENTER);
        assertTrue(game.screen.focusedActor.isDescendantOf(game.screen.saveLoadScreen));
        key(Input.Keys.BACK);
        key(Input.Keys.BACK);
        assertTrue(game.screen.focusedActor instanceof CellWidget);
    }

    @Test
    public void onATvThePersonsPromotionChoiceTakesTheFocusAndEnterTakesTheFocusedPiece() {
        StartRunner.onATv();
        AntichessApplication game = start();
        // A saved game after which the person (white) can play f7-f8.
        StartRunner.load(game, ("c2c3 c7c5 a2a3 b7b6 a3a4 b8c6 b2b3 e7e6 a1a3 c5c4 b3c4 f8a3 b1a3 g8h6 e2e4 c6b4 c3b4 d7d5 e4d5 "
                + "e6d5 c4d5 d8d5 d1f3 d5f3 g2f3 e8f8 f1e2 f8e7 e2d3 c8f5 d3f5 h6f5 g1h3 a8c8 a3c4 c8c4 a4a5 b6a5 "
                + "b4a5 c4c1 e1f1 c1f1 h1f1 e7d8 a5a6 h7h6 f1a1 h6h5 h3g1 d8e8 a1a4 e8f8 a4c4 h8h7 c4e4 f5d6 e4e8 "
                + "d6e8 d2d4 g7g6 h2h3 h7h6 d4d5 h6h7 d5d6 e8d6 h3h4 g6g5 h4g5 f7f6 g5f6 h7h8 f6f7 d6f7 f3f4 f8g7 "
                + "g1e2 g7h7 f2f3 f7h6 f4f5 h6f5 e2g3 f5g3 f3f4 g3f1 f4f5 h8b8 f5f6 b8a8 f6f7 h7h8").split(" "));
        // Moving the pawn to the last rank opens the choice screen, which takes the focus.
        StartRunner.tapCell(game, "f7");
        StartRunner.tapCell(game, "f8");
        StartRunner.idle(0.5f);
        assertTrue(game.screen.focusedActor.isDescendantOf(game.screen.choiceScreen));
        // While the piece is chosen the computer is not asked, so it reports no error.
        StartRunner.waitReal(1);
        assertFalse(analytics().contains("ai_error"));
        // RIGHT then ENTER picks the queen, as the move checked below shows. Cell.of(6, 5) is f7
        // and Cell.of(7, 5) is f8.
        key(Input.Keys.RIGHT);
        key(Input.Keys.ENTER);
        assertTrue(((engine.RulesGame<?, ?>) game.screen.gameContext.notationMode).getMoves()
                .contains(AntichessPieceMove.withPromotion(Cell.of(6, 5), Cell.of(7, 5), AntichessPieceType.WHITE_QUEEN)));
        // The computer must take the queen, which leaves White no move: White wins.
        StartRunner.waitReal(1);
        StartRunner.idle(1);
        assertTrue(game.screen.gameContext.turnState.session.gameOver.isFinished());
        assertFalse(analytics().contains("ai_error"));
    }

    @Test
    public void afterASurrenderTheBoardsButtonIsInGameOverModeAndAHeldConfirmKeyStartsANewGame() {
        StartRunner.onATv();
        AntichessApplication game = startAndPlayE2E3();
        game.screen.surrender();
        StartRunner.idle(1);
        assertEquals(3, game.screen.boardScreen.mode);
        assertTrue(shows(game, "Black won!"));
        // ENTER is held for 0.4 s of real time, not just pressed, before it is released.
        Gdx.input.getInputProcessor().keyDown(Input.Keys.ENTER);
        StartRunner.waitReal(0.4f);
        Gdx.input.getInputProcessor().keyUp(Input.Keys.ENTER);
        StartRunner.idle(1);
        // Back to the starting position with the board in mode 1.
        assertEquals("WHITE_PAWN", String.valueOf(pieceOn(game, "e2")));
        assertEquals(1, game.screen.boardScreen.mode);
        // The new game shows no result and is played: e2-e3 is made and answered.
        assertFalse(shows(game, "Black won!"));
        StartRunner.tapCell(game, "e2");
        StartRunner.tapCell(game, "e3");
        StartRunner.idle(0.5f);
        awaitTheAnswer(game);
        assertEquals("WHITE_PAWN", String.valueOf(pieceOn(game, "e3")));
        assertTrue(game.screen.gameContext.boardController.isHumansTurn());
    }

    @Test
    public void theComputersPawnReachingItsLastRankBecomesAPieceAndThePersonPlaysOn() {
        AntichessApplication game = start();
        // A saved game after which the computer (black) has only f2xe1, a promotion.
        StartRunner.load(game, ("g1f3 d7d6 h2h3 c8h3 g2h3 b7b6 h1h2 d8d7 f3d4 d7h3 h2h3 h7h5 h3h5 h8h5 e2e3 e7e5 "
                + "d1h5 e5d4 h5f7 d4e3 f7g7 e3f2 g7g8").split(" "));
        awaitTheAnswer(game);
        StartRunner.idle(0.5f);
        // A random move takes the first piece offered, the engine's answer its own (a queen).
        assertTrue(List.of("BLACK_KING", "BLACK_QUEEN").contains(String.valueOf(pieceOn(game, "e1"))));
        // The white queen that played g7g8 moves on to f8, showing the person can still move after
        // the promotion.
        StartRunner.tapCell(game, "g8");
        StartRunner.tapCell(game, "f8");
        StartRunner.idle(0.5f);
        assertEquals("WHITE_QUEEN", String.valueOf(pieceOn(game, "f8")));
    }

    @Test
    public void theSaveScreensFenButtonCopiesThePosition() {
        AntichessApplication game = startAndPlayE2E3();
        game.screen.showSaveDialog();
        StartRunner.idle(1);
        StartRunner.tap(game, StartRunner.find(game, "FEN"));
        StartRunner.idle(1);
        ClipboardManager clipboard = RuntimeEnvironment.getApplication().getSystemService(ClipboardManager.class);
        // After e2-e3 and the answer, the FEN ends with rank 3 as "4P3" (pawn on e3), rank 2 as
        // "PPPP1PPP" (e2 empty), the untouched first rank, and White to move.
        assertTrue(clipboard.getPrimaryClip().getItemAt(0).getText().toString().endsWith("/4P3/PPPP1PPP/RNBQKBNR w"));
    }

    @Test
    public void signedOutTheLeaderboardButtonOffersSignInThenAWonGamesScoreReachesTheLeaderboardAndTheProfile() {
        AntichessApplication game = start();
        GameServices services = game.screen.gameContext.gameServices;
        game.screen.openMenu();
        StartRunner.idle(0.5f);
        // Signed out, the leaderboard button opens the in-app leaderboard screen. After the taps
        // on "#33" and "#2", the same button asks the services to show the MAIN leaderboard.
        StartRunner.tap(game, StartRunner.find(game, "#35"));
        StartRunner.idle(0.5f);
        assertSame(game.screen.leaderboardScreen, game.screen.topScreen());
        StartRunner.tap(game, StartRunner.find(game, "#33"));
        StartRunner.tap(game, StartRunner.find(game, "#2"));
        StartRunner.idle(0.5f);
        StartRunner.tap(game, StartRunner.find(game, "#35"));
        assertEquals("leaderboard MAIN", services.shown);

        // A won game: the computer gives up on its turn.
        StartRunner.tap(game, StartRunner.find(game, "#4"));
        StartRunner.idle(0.5f);
        StartRunner.tapCell(game, "e2");
        StartRunner.tapCell(game, "e3");
        game.screen.surrender();
        StartRunner.idle(1);
        // One won game adds 10 to MAIN, and the profile shows it as "10 / 100".
        assertEquals(10, services.getScore("MAIN"));
        game.screen.showProfile();
        StartRunner.idle(0.5f);
        assertTrue(shows(game, "10 / 100"));
    }

    @Test
    public void aQuickOnlineGameStartsAgainstTheOpponentWhoReceivesTheMove() {
        AntichessApplication game = start();
        GameServices services = game.screen.gameContext.gameServices;
        services.signIn();
        // The opponent shares the first player's hub, which is how the two find each other and
        // pass moves.
        GameServices opponent = new GameServices(services.hub, "p2", "Bob");
        opponent.signIn();
        List<MatchInfo> received = new ArrayList<>();
        // Records each move sent to the opponent, so the test can decode what the person's move
        // transmitted.
        opponent.listener = (move, turnBased) -> received.add(move);
        game.screen.openMenu();
        StartRunner.idle(0.5f);
        StartRunner.tap(game, StartRunner.find(game, "#e0"));
        StartRunner.idle(0.5f);
        StartRunner.tap(game, StartRunner.find(game, "Quick Game"));
        // The opponent starts searching only after the quick game is requested, which pairs the
        // two into a NETWORK game.
        opponent.playOnline();
        StartRunner.idle(1);
        assertEquals(GameSettingsType.NETWORK, game.screen.gameContext.gameHolder.getSettings().getType());

        StartRunner.tapCell(game, "e2");
        StartRunner.tapCell(game, "e3");
        StartRunner.idle(1);
        assertEquals(1, received.size());
        // The sent data is decoded into a game state, whose move list must parse to exactly one
        // move, e2-e3.
        TwoPlayerBoardGameState sent = game.screen.gameContext.sessionHolder.session.loadState(received.get(0).data);
        assertEquals(1, game.screen.gameContext.gameLoader.reader.parseMoves(sent.getMoves(), sent.getExtraMovesInfo()).size());
    }
}
