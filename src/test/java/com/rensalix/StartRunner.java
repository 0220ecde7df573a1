/*
 * Runs the whole app under Robolectric as a scripted session: run() builds the activity, gameOf
 * waits for the game, and each action from the system property goes to a helper, followed by
 * idle(1) and print. Time moves only through idle, which advances the main looper's clock, while
 * waitReal also sleeps so threads off the looper get wall-clock time. ScreensTest shares the other
 * helpers: find and visible walk the top screen's actors, tap, tapCell and press send input
 * through Gdx.input's processor, and describe, fileOf and cellOf turn actors into the printed
 * lines.
 */
package com.rensalix;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.app.UiModeManager;
import android.content.res.Configuration;
import android.os.Looper;

import com.badlogic.gdx.Gdx;
import com.rensalix.serializable.tile.Cell;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.graphics.TextureData;
import com.badlogic.gdx.graphics.glutils.FileTextureData;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Base64Coder;
import com.rensalix.serializable.antichess.models.AntichessPieceMove;
import com.rensalix.serializable.state.TwoPlayerBoardGameState;
import com.rensalix.serializable.tile.Dimension;
import com.rensalix.serializable.timecontrol.TwoPlayerImmutableTimeProfile;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.actions.GameContext;
import app.injection.AntichessComponent;
import app.widgets.CellWidget;
import pieces.PieceActor;

/**
 * The start command (README "Start"): starts AndroidLauncher under Robolectric, lets the game run,
 * prints what the top screen shows, then carries out the actions of -Dactions (comma-separated:
 * tap:TEXT, tap:TEXT@2 for the second actor showing TEXT, cell:e2, key:BACK, wait:SECONDS, confirm for
 * the open dialog's positive button, relaunch to close the activity and start it again, load:g1f3 d7d6
 * to load a saved game of those moves, surrender to give the game up for the side to move) and prints
 * the screen after each, with the background's file, each piece's image file and an open dialog's title.
 */
@RunWith(RobolectricTestRunner.class)
public class StartRunner {

    @Test
    public void run() throws ReflectiveOperationException {
        // Boolean.getBoolean is true only when the system property "tv" equals "true", ignoring
        // case; the mode is set before the activity is built, so the program sees it from start.
        if (Boolean.getBoolean("tv")) {
            onATv();
        }
        ActivityController<AndroidLauncher> launcher = Robolectric.buildActivity(AndroidLauncher.class).setup();
        AntichessApplication game = gameOf(launcher);
        print("start", game);
        String actions = System.getProperty("actions", "");
        // An empty actions property splits into one blank string, which the blank check skips, so
        // only the start screen is printed.
        for (String action : actions.split(",")) {
            if (action.isBlank()) {
                continue;
            }
            // The limit of 2 splits only at the first colon, so an argument may itself hold
            // colons; an action without a colon gets an empty argument.
            String[] parts = action.trim().split(":", 2);
            String arg = parts.length > 1 ? parts[1] : "";
            switch (parts[0]) {
                case "tap": tap(game, find(game, arg)); break;
                case "cell": tapCell(game, arg); break;
                // The key name is looked up as a public static field of Input.Keys, so key:BACK
                // presses Input.Keys.BACK; an unknown name throws NoSuchFieldException, which is
                // why run declares ReflectiveOperationException.
                case "key": press(Input.Keys.class.getField(arg).getInt(null)); break;
                case "wait": waitReal(Float.parseFloat(arg)); break;
                case "confirm": ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick(); break;
                case "load": load(game, arg.split(" ")); break;
                case "surrender": game.screen.surrender(); break;
                case "relaunch":
                    // The old activity goes through pause, stop and destroy before a new
                    // controller is set up, and both launcher and game are replaced so later
                    // actions reach the new ones.
                    launcher.pause().stop().destroy();
                    launcher = Robolectric.buildActivity(AndroidLauncher.class).setup();
                    game = gameOf(launcher);
                    break;
                // An unknown action name stops the run, with the whole action text in the message.
                default: throw new IllegalArgumentException("unknown action " + action);
            }
            // Each action gets one second of looper time before the screen is printed.
            idle(1);
            print(action.trim(), game);
        }
    }

    /** The started game, after it has run for three seconds. */
    static AntichessApplication gameOf(ActivityController<AndroidLauncher> launcher) {
        // The game comes from the dependency component the launcher keeps in its state, then three
        // seconds of looper time let start-up work run before any print or action.
        AntichessApplication game = (AntichessApplication)
                ((AntichessComponent) launcher.get().launcherState.component).applicationProvider.get();
        idle(3);
        return game;
    }

    /**
     * Makes the device a TV, as the program asks (UiModeManager's mode type): Robolectric keeps that
     * apart from the resource qualifiers, so a "television" qualifier alone is no TV to the program.
     */
    static void onATv() {
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(UiModeManager.class))
                .setCurrentModeType(Configuration.UI_MODE_TYPE_TELEVISION);
    }

    static void idle(float seconds) {
        // Advances the main looper's clock by the given seconds, truncated to whole milliseconds,
        // and runs every task due in that time; idle(0.05f) is 50 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis((long) (seconds * 1000)));
    }

    /** Lets the game run for that long in real time too, so the computer's thinking can finish. */
    static void waitReal(float seconds) {
        // Steps of 100 ms: 2.5 seconds give 25 steps of sleeping and idling, any positive value
        // below 0.1 such as 0.05 still runs one step because 0 < 0.5, and zero or less runs none.
        for (int step = 0; step < seconds * 10; step++) {
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                // An interrupt ends the wait with an unchecked exception, so callers need no
                // throws clause.
                throw new IllegalStateException(e);
            }
            idle(0.1f);
        }
    }

    static void print(String title, AntichessApplication game) {
        // topScreen may be null, which prints as "no screen", and visible then returns nothing.
        Actor top = game.screen.topScreen();
        System.out.println("== " + title + ": " + (top == null ? "no screen" : top.getClass().getSimpleName()));
        System.out.println("  Background " + fileOf(game.screen.backgroundImage));
        // Only a dialog still showing is printed, since the latest recorded dialog may already be
        // dismissed.
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("  Dialog \"" + shadowOf(dialog).getTitle() + "\"");
        }
        for (Actor actor : visible(top)) {
            System.out.println("  " + describe(actor));
        }
        // A focused board cell prints as a square name: column 4 and row 1 give 'a' + 4 = 'e' and
        // 1 + 1 = 2, so "e2".
        if (game.screen.focusedActor instanceof CellWidget) {
            Cell cell = (Cell) ((CellWidget<?>) game.screen.focusedActor).coordinate;
            System.out.println("  Focus on " + (char) ('a' + cell.getColumn()) + (cell.getRow() + 1));
        } else if (game.screen.focusedActor != null) {
            System.out.println("  Focus on " + describe(game.screen.focusedActor));
        }
    }

    static String describe(Actor actor) {
        // PieceActor is tested first, so a piece prints with its square and image file before any
        // generic case can match it.
        if (actor instanceof PieceActor) return "Piece " + ((PieceActor<?>) actor).piece + " on " + cellOf(actor) + " " + fileOf(actor);
        if (actor instanceof TextButton) return "Button \"" + ((TextButton) actor).getText() + "\"";
        if (actor instanceof Label) return "Label \"" + ((Label) actor).getText() + "\"";
        if (actor instanceof ImageButton) return "ImageButton" + (actor.getName() != null ? " " + actor.getName() : "");
        if (actor instanceof Image) return "Image" + (actor.getName() != null ? " " + actor.getName() : "");
        // Any other actor prints its simple class name, with its actor name when one is set.
        return actor.getClass().getSimpleName() + (actor.getName() != null ? " " + actor.getName() : "");
    }

    /** The visible actors under root that show something: labels, buttons and images. */
    static List<Actor> visible(Actor root) {
        List<Actor> found = new ArrayList<>();
        // An invisible actor hides its whole subtree, so nothing under it is listed.
        if (root == null || !root.isVisible()) {
            return found;
        }
        if (root instanceof Label || root instanceof TextButton || root instanceof ImageButton || root instanceof Image) {
            found.add(root);
            // A TextButton is one entry and its children are not searched, so its text does not
            // show up again as its inner label; an ImageButton, being a Group too, is listed and
            // then searched, so its inner image follows it.
            if (root instanceof TextButton) {
                return found;
            }
        }
        if (root instanceof Group) {
            // Children are visited depth first in their order in the group, which is the order
            // find counts matches in.
            for (Actor child : ((Group) root).getChildren()) {
                found.addAll(visible(child));
            }
        }
        return found;
    }

    /** The file an image shows its texture from. */
    static String fileOf(Actor image) {
        TextureData data = ((TextureRegionDrawable) ((Image) image).getDrawable()).getRegion().getTexture().getTextureData();
        // FileHandle.name() is only the last path segment; a texture not loaded from a file, such
        // as one built from a pixmap, prints as an empty string.
        return data instanceof FileTextureData ? ((FileTextureData) data).getFileHandle().name() : "";
    }

    /** The first actor that shows text, or with "TEXT@n" the n-th. */
    static Actor find(AntichessApplication game, String text) {
        // The split happens only at an '@' followed by nothing but digits to the end: "Play@2"
        // gives "Play" with skip 1, while "a@b" or "x@2y" stay whole.
        String[] counted = text.split("@(?=\\d+$)");
        int skip = counted.length > 1 ? Integer.parseInt(counted[1]) - 1 : 0;
        text = counted[0];
        for (Actor actor : visible(game.screen.topScreen())) {
            String shown = actor instanceof TextButton ? ((TextButton) actor).getText().toString()
                    : actor instanceof Label ? ((Label) actor).getText().toString() : actor.getName();
            // skip-- compares before it decrements and runs only when the text matched: with skip
            // 1 the first match turns it to 0 and is passed over, and the second match is
            // returned.
            if (text.equals(shown) && skip-- == 0) {
                return actor;
            }
        }
        throw new IllegalArgumentException("nothing shows \"" + text + "\"");
    }

    static void tap(AntichessApplication game, Actor actor) {
        // Taps the actor's centre, given in the actor's own coordinates.
        tapAt(actor, actor.getWidth() / 2, actor.getHeight() / 2);
    }

    /** Taps the centre of a board cell named like e2 (file a-h from the left, rank 1-8 from the bottom). */
    static void tapCell(AntichessApplication game, String cell) {
        // boardActor's declared type does not convert to Actor at compile time, hence the cast
        // through Object.
        Actor board = (Actor) (Object) game.screen.boardActor;
        int column = cell.charAt(0) - 'a';
        int row = cell.charAt(1) - '1';
        // Assumes an 8 by 8 board with a1 at the bottom left: e2 is column 4 and row 1, so the tap
        // lands at x = 4.5 * width / 8 and y = 1.5 * height / 8.
        tapAt(board, (column + 0.5f) * board.getWidth() / 8, (row + 0.5f) * board.getHeight() / 8);
    }

    /** The board cell (a1..h8) under an actor's centre. */
    static String cellOf(Actor actor) {
        // The actor's parent is taken as the board; the actor's centre in the board's space is
        // divided into eighths and truncated, so a centre at 4.5/8 of the width and 1.5/8 of the
        // height reads "e2".
        Actor board = actor.getParent();
        Vector2 centre = actor.localToActorCoordinates(board, new Vector2(actor.getWidth() / 2, actor.getHeight() / 2));
        return "" + (char) ('a' + (int) (centre.x * 8 / board.getWidth())) + (1 + (int) (centre.y * 8 / board.getHeight()));
    }

    static void tapAt(Actor actor, float x, float y) {
        // Goes from the actor's local space through stage space to the screen coordinates the
        // input processor takes; libGDX screen y runs downwards, opposite to stage y.
        Vector2 point = actor.getStage().stageToScreenCoordinates(actor.localToStageCoordinates(new Vector2(x, y)));
        InputProcessor input = Gdx.input.getInputProcessor();
        // Pointer 0 with the left button, and 50 ms of looper time between down and up.
        input.touchDown((int) point.x, (int) point.y, 0, Input.Buttons.LEFT);
        idle(0.05f);
        input.touchUp((int) point.x, (int) point.y, 0, Input.Buttons.LEFT);
    }

    /**
     * Loads a saved game of these moves (like g1f3), packed as a save packs them (four bytes a move:
     * from, to, promotion status, promoted piece), as a save slot's game is loaded.
     */
    static void load(AntichessApplication game, String[] moves) {
        byte[] packed = new byte[moves.length * 4];
        for (int i = 0; i < moves.length; i++) {
            // From and to are square indexes row * 8 + column: g1f3 packs g1 as 0 * 8 + 6 = 6 and
            // f3 as 2 * 8 + 5 = 21. Each move must be exactly four characters like g1f3, and no
            // promotion can be given.
            packed[4 * i] = (byte) ((moves[i].charAt(1) - '1') * 8 + moves[i].charAt(0) - 'a');
            packed[4 * i + 1] = (byte) ((moves[i].charAt(3) - '1') * 8 + moves[i].charAt(2) - 'a');
            // Every move is stored without promotion, as NO's ordinal with -1 for the promoted
            // piece.
            packed[4 * i + 2] = (byte) AntichessPieceMove.PromotionStatus.NO.ordinal();
            packed[4 * i + 3] = -1;
        }
        GameContext context = game.screen.gameContext;
        // The packed bytes go Base64-encoded into a state built from the default settings and
        // their time profile on an 8 by 8 board named "loaded"; the game loader's own serializer
        // turns it into the bytes loadGameFromBytes reads.
        game.screen.loadGameFromBytes(context.gameLoader.codec.serializer.serialize(new TwoPlayerBoardGameState(context.defaultSettings,
                TwoPlayerImmutableTimeProfile.create(context.defaultSettings.getMutableTimeProfile()), Dimension.of(8, 8),
                new ArrayList<>(), "loaded", new String(Base64Coder.encode(packed)))), null);
    }

    static void press(int key) {
        InputProcessor input = Gdx.input.getInputProcessor();
        // Key down, 50 ms of looper time, then key up, on the same processor that taps use.
        input.keyDown(key);
        idle(0.05f);
        input.keyUp(key);
    }
}
