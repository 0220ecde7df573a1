/*
 * Plays the theme hub through the running app by tapping widgets found by their text, then reads
 * which image file each piece actor or the background draws. The second test tears the activity
 * down and starts the program again, so it checks that the choices were stored, not just held in
 * memory. Both tests rely on GamePlayTest.start and its static launcher.
 */
package com.rensalix;

import static org.junit.Assert.assertEquals;

import android.app.AlertDialog;
import android.content.DialogInterface;
import com.badlogic.gdx.scenes.scene2d.Actor;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import pieces.PieceActor;

/** The theme hub's choices in the started program: a chosen piece set is drawn, and choices come back on the next launch. */
@RunWith(RobolectricTestRunner.class)
public class ChoicesTest {

    /**
     * After each tap the app idles half a second, so the next find sees the screen that the tap
     * opened.
     */
    static void tap(AntichessApplication game, String text) {
        StartRunner.tap(game, StartRunner.find(game, text));
        StartRunner.idle(0.5f);
    }

    /** Theme hub, piece sets, the second set ("3"), back to the board. */
    static void choosePieceSet3(AntichessApplication game) {
        tap(game, "#46");
        tap(game, "#50");
        tap(game, "#36@2");
        tap(game, "#4");
    }

    static String imageOn(AntichessApplication game, String cell) {
        for (Actor actor : StartRunner.visible(game.screen.topScreen())) {
            // Only piece actors are checked, matched by the cell they stand on, so labels and
            // other actors on the same spot are skipped.
            if (actor instanceof PieceActor && StartRunner.cellOf(actor).equals(cell)) {
                return StartRunner.fileOf(actor);
            }
        }
        // Null means no visible piece stands on the cell.
        return null;
    }

    @Test
    public void aChosenPieceSetRedrawsThePiecesWithItsImages() {
        AntichessApplication game = GamePlayTest.start();
        choosePieceSet3(game);
        assertEquals("WhitePawn3.png", imageOn(game, "e2"));
    }

    @Test
    public void theNextLaunchShowsTheBoughtBackgroundAndTheChosenPieceSet() {
        AntichessApplication game = GamePlayTest.start();
        tap(game, "#46");
        // This tap opens an Android dialog, and its positive button accepts the offer; the later
        // check of the background image depends on that.
        tap(game, "#36@2");
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        tap(game, "#4");
        choosePieceSet3(game);
        // Destroying the activity means the next start is a fresh launch, so what it shows can
        // only come from stored choices.
        GamePlayTest.launcher.pause().stop().destroy();
        AntichessApplication again = GamePlayTest.start();
        assertEquals("background_medieval.jpg", StartRunner.fileOf(again.screen.backgroundImage));
        assertEquals("WhitePawn3.png", imageOn(again, "e2"));
    }
}
