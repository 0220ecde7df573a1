/*
 * Drives the started game under Robolectric through its screen stack, its ad and purchase rows and
 * its exit prompts. Each test starts the game with GamePlayTest.start() and moves time forward
 * only through StartRunner.idle, so work posted to the main looper runs before the next check.
 * Results are read back from the stack's top screen, the colour alpha and touchability of actors,
 * the dialogs Robolectric records, the log lines ShadowLog keeps and the analytics instance's
 * recorded events.
 */
package com.rensalix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.pay.android.UnpaidStore;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.google.firebase.analytics.FirebaseAnalytics;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import ads.AdBannerHandle;
import app.actions.GameScreen;
import app.injection.AntichessComponent;
import app.menu.BaseScreen;
import app.widgets.ActionMenu;

/** The navigator of the started program: each screen opens over the board, and back returns to it. */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    @Test
    public void eachScreenOpensFromTheNavigatorAndBackReturnsToTheBoard() {
        GameScreen<?, ?, ?, ?> screen = GamePlayTest.start().screen;
        // A LinkedHashMap keeps insertion order, so the screens open in the listed order on every
        // run; each key is the screen its opener must put on top.
        Map<BaseScreen, Runnable> openers = new LinkedHashMap<>();
        openers.put(screen.menuScreen, screen::openMenu);
        openers.put(screen.onePlayerSetupScreen, screen::openOnePlayerSetup);
        openers.put(screen.twoPlayerSetupScreen, screen::openTwoPlayerSetup);
        openers.put(screen.saveLoadScreen, screen::showLoadDialog);
        openers.put(screen.profileScreen, screen::showProfile);
        openers.put(screen.themeHubScreen, screen::showThemeHub);
        openers.put(screen.pieceSetChooserScreen, screen::showPieceSetChooser);
        openers.put(screen.boardTextureChooserScreen, screen::showBoardTextureChooser);
        openers.put(screen.backgroundChooserScreen, screen::showBackgroundChooser);
        openers.put(screen.moreAppsScreen, screen::showMoreApps);
        openers.put(screen.onlineMenuScreen, screen::showOnlineMenu);
        openers.put(screen.tutorialScreen, screen::showTutorial);
        for (Map.Entry<BaseScreen, Runnable> opener : openers.entrySet()) {
            opener.getValue().run();
            // Half a second of looper time lets the open finish before the top screen and its
            // visibility are read.
            StartRunner.idle(0.5f);
            assertSame(opener.getKey(), screen.topScreen());
            assertTrue(opener.getKey().isVisible());
            // Going back after each screen must leave the board on top again, so every following
            // opener starts from the same state.
            screen.goBack();
            StartRunner.idle(0.5f);
            assertSame(screen.boardScreen, screen.topScreen());
        }
    }

    @Test
    public void theMoreAppsPageListsTheCrossPromotionEntryAndReportsItsTap() {
        AntichessApplication game = GamePlayTest.start();
        game.screen.showMoreApps();
        StartRunner.idle(0.5f);
        // StartRunner.find takes the first visible actor on the top screen whose text or name is
        // exactly "Placeholder app", and throws if none matches.
        StartRunner.tap(game, StartRunner.find(game, "Placeholder app"));
        StartRunner.idle(0.5f);
        List<String> reports = new ArrayList<>();
        // ShadowLog keeps every android.util.Log call made during the test, so the tap's report is
        // read back from the lines logged under the "Ads" tag.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Ads")) {
            reports.add(item.msg);
        }
        assertTrue(reports.contains("report Placeholder app com.example.placeholder from moreGamesAds"));
    }

    @Test
    public void aPushedScreenDimsTheOneBelowAndPoppingRestoresIt() {
        GameScreen<?, ?, ?, ?> screen = GamePlayTest.start().screen;
        screen.openMenu();
        StartRunner.idle(1);
        // With the menu open, the board below drops to alpha 0.04 and stops taking touches; the
        // last argument is the tolerance of the float comparison.
        assertEquals("a modal screen below stays faintly visible", 0.04f, screen.boardScreen.getColor().a, 0.001f);
        assertEquals(Touchable.disabled, screen.boardScreen.getTouchable());

        // An ActionMenu shown over the menu pushes the choice screen as a popup, which dims the
        // menu only to half alpha instead of the modal 0.04.
        screen.showMenu(new ActionMenu("Sure?", ""));
        StartRunner.idle(1);
        assertSame(screen.choiceScreen, screen.topScreen());
        assertEquals("under a popup the screen stays half visible", 0.5f, screen.menuScreen.getColor().a, 0.001f);

        // Going back from the popup hides it and gives the menu its full alpha and its touches
        // back.
        screen.goBack();
        StartRunner.idle(1);
        assertFalse(screen.choiceScreen.isVisible());
        assertEquals(1f, screen.menuScreen.getColor().a, 0.001f);
        assertEquals(Touchable.enabled, screen.menuScreen.getTouchable());

        // popToScreen drops every screen above the board, here the menu.
        screen.popToScreen(screen.boardScreen);
        StartRunner.idle(1);
        assertFalse(screen.menuScreen.isVisible());
        List<String> views = new ArrayList<>();
        // Collects, in order, the screen_name of every recorded screen_view event; only the last
        // four are compared, so views reported before this test's steps do not matter.
        for (FirebaseAnalytics.Event event : FirebaseAnalytics.getInstance(RuntimeEnvironment.getApplication()).events) {
            if (event.name.equals("screen_view")) {
                views.add(event.params.getString("screen_name"));
            }
        }
        // One view per push or pop: the menu opens, the popup opens, back to the menu, and the pop
        // to the board reports "Main".
        assertEquals(List.of("Menu", "DialogWindow", "Menu", "Main"), views.subList(views.size() - 4, views.size()));
    }

    @Test
    public void theMenusRemoveAdsRowTriesThePurchaseWhichTheStoreCancelsAndAdsStay() {
        AntichessApplication game = GamePlayTest.start();
        game.screen.openMenu();
        StartRunner.idle(0.5f);
        // Taps the actor whose text or name is "#7" on the menu; that raises a confirmation
        // dialog, which Robolectric records as the latest dialog so its positive button can be
        // clicked.
        StartRunner.tap(game, StartRunner.find(game, "#7"));
        StartRunner.idle(0.5f);
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        StartRunner.idle(1);
        List<String> store = new ArrayList<>();
        // The store's answer is read from the lines logged under the "GooglePlay" tag; with the
        // store as set up by default the purchase ends as cancelled.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("GooglePlay")) {
            store.add(item.msg);
        }
        assertTrue(store.contains("purchase remove_ads: cancelled"));
        // After the cancelled purchase the component's translator reports itself unavailable and
        // the navigator stays enabled, both read from the launcher state's component cast to
        // AntichessComponent.
        AntichessComponent component = (AntichessComponent) GamePlayTest.launcher.get().launcherState.component;
        assertFalse(component.translator.get().isAvailable());
        assertTrue(component.getNavigator().isEnabled());
    }

    @Test
    public void anApprovedRemoveAdsPurchaseTakesTheBannerAwayAlsoOnTheNextLaunch() {
        AntichessApplication game = GamePlayTest.start();
        AndroidLauncher.LauncherState state = GamePlayTest.launcher.get().launcherState;
        // The lifecycle handler is the banner handle; before any purchase its ad view hangs in the
        // launcher's root layout.
        AdBannerHandle banner = (AdBannerHandle) state.lifecycleHandler;
        assertSame(state.rootLayout, banner.adView.getParent());
        ((UnpaidStore) state.purchaseManager).approvePurchases(true);
        // approvePurchases(true) makes the store approve the same tap-and-confirm purchase that
        // the other test sees cancelled.
        game.screen.openMenu();
        StartRunner.idle(0.5f);
        StartRunner.tap(game, StartRunner.find(game, "#7"));
        StartRunner.idle(0.5f);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        StartRunner.idle(1);
        // The banner is checked only after a pause and resume of the activity, and then both the
        // ad view and its overlay must be detached.
        GamePlayTest.launcher.pause().resume();
        StartRunner.idle(1);
        assertNull(banner.adView.getParent());
        assertNull(banner.overlayView.getParent());

        // Starting again builds a new launcher state, whose banner starts detached and whose
        // translator reports the purchase, so the approval holds past the first launch.
        GamePlayTest.start();
        state = GamePlayTest.launcher.get().launcherState;
        assertNull(((AdBannerHandle) state.lifecycleHandler).adView.getParent());
        assertTrue(((AntichessComponent) state.component).translator.get().isPurchased());
    }

    @Test
    public void backOnTheBoardAsksWhetherToExit() {
        GamePlayTest.start();
        // BACK on the board, with no screen above it, raises the exit prompt as an Android
        // AlertDialog, not as a scene screen.
        StartRunner.press(Input.Keys.BACK);
        StartRunner.idle(1);
        AlertDialog prompt = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(prompt.isShowing());
        assertEquals("Exit game?", shadowOf(prompt).getTitle().toString());
    }

    @Test
    public void theInstantAppAsksToInstallOnExit() {
        Context app = RuntimeEnvironment.getApplication();
        // Sets bit 7 of the package's private application flags before the game starts; with it
        // set, confirming the exit prompt is expected to raise the install prompt checked below.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).applicationInfo.privateFlags |= 1 << 7;
        GamePlayTest.start();
        StartRunner.press(Input.Keys.BACK);
        StartRunner.idle(1);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        StartRunner.idle(1);
        AlertDialog prompt = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Install / Preregister?", shadowOf(prompt).getTitle().toString());
        // The install prompt offers its two choices as items of its list view.
        assertEquals(2, prompt.getListView().getCount());
    }
}
