/*
 * Starts AndroidLauncher under Robolectric and checks what it wires up. This covers the first
 * screen, the launch counter with its analytics and notification permission, purchase restore on
 * resume, the banner's lifecycle, and how activity results and notification intents are forwarded.
 * It also covers the promo dialog that a seeded session counter triggers, and exit. Most tests go
 * through launch(), which runs setup and then a second of main-looper time. They read the
 * internals through launcherState and the component cast to AntichessComponent.
 */
package com.rensalix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.FrameLayout;

import com.google.firebase.analytics.FirebaseAnalytics;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import ads.AdBannerHandle;
import app.events.Event;
import app.events.EventType;
import app.injection.AntichessComponent;
import app.menu.SplashPage;
import hub.ActivityResultEvent;

@RunWith(RobolectricTestRunner.class)
public class AndroidLauncherTest {

    /**
     * setup() takes the activity through create, start, resume and visible. The main looper then
     * gets one second so delayed start-up posts have run before the asserts.
     */
    static ActivityController<AndroidLauncher> launch() {
        ActivityController<AndroidLauncher> controller = Robolectric.buildActivity(AndroidLauncher.class).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return controller;
    }

    static AntichessComponent component(AndroidLauncher activity) {
        return (AntichessComponent) activity.launcherState.component;
    }

    @Test
    public void startsTheGameInTheFragmentViewWithTheSplashFirst() {
        AndroidLauncher activity = launch().get();
        FrameLayout container = (FrameLayout) activity.launcherState.rootLayout.getChildAt(0);
        // The fragment's container holds exactly one view, the game's.
        assertEquals(1, container.getChildCount());
        AntichessApplication game = (AntichessApplication) component(activity).applicationProvider.get();
        assertTrue(game.screen.topScreen() instanceof SplashPage);
    }

    @Test
    public void secondLaunchCountsTwoLogsItAndAsksForNotifications() {
        // The first launch stores the count in shared preferences, which Robolectric keeps for the
        // length of one test, so the second launch reads 1 and stores 2.
        launch();
        AndroidLauncher second = launch().get();
        assertEquals(2, second.launcherState.getLaunchCount());
        // Keeps the last "appLaunched" event, the one from the second launch, whose value must be
        // 2.
        FirebaseAnalytics.Event last = null;
        for (FirebaseAnalytics.Event event : FirebaseAnalytics.getInstance(RuntimeEnvironment.getApplication()).events) {
            if (event.name.equals("appLaunched")) {
                last = event;
            }
        }
        assertEquals(2L, last.params.getLong("value"));
        String[] asked = shadowOf(second).getLastRequestedPermission().requestedPermissions;
        assertEquals(Manifest.permission.POST_NOTIFICATIONS, asked[0]);
    }

    @Test
    public void firstLaunchDoesNotAskForNotifications() {
        AndroidLauncher first = launch().get();
        // No permission request is recorded on a first launch, so getLastRequestedPermission is
        // null.
        assertNull(shadowOf(first).getLastRequestedPermission());
    }

    @Test
    public void resumeRestoresPurchasesFromTheStoreAndFindsNone() {
        ActivityController<AndroidLauncher> controller = launch();
        // Clearing the log buffer means the search below only sees what pause and resume logged.
        ShadowLog.clear();
        controller.pause().resume();
        assertTrue(ShadowLog.getLogs().stream().anyMatch(log -> log.msg.startsWith("restore: 0 transaction")));
        assertFalse(component(controller.get()).translator.get().isPurchased());
    }

    @Test
    public void bannerFollowsTheActivityLifecycle() {
        ActivityController<AndroidLauncher> controller = launch();
        // The launcher's lifecycle handler is the ad banner, whose view's paused flag follows
        // pause and resume.
        AdBannerHandle banner = (AdBannerHandle) controller.get().launcherState.lifecycleHandler;
        controller.pause();
        assertTrue(banner.adView.paused);
        controller.resume();
        assertFalse(banner.adView.paused);
    }

    @Test
    public void activityResultsReachTheEventHub() {
        AndroidLauncher activity = launch().get();
        List<Object> received = new ArrayList<>();
        activity.launcherState.eventHub.dispatcher.subscribe("onActivityResult", received::add);
        // 8989 is any request code; the test checks it comes through unchanged along with the hub
        // that sent it.
        activity.onActivityResult(8989, Activity.RESULT_OK, null);
        ActivityResultEvent event = (ActivityResultEvent) received.get(0);
        assertEquals(8989, event.requestCode);
        assertSame(activity.launcherState.eventHub, event.hub);
    }

    @Test
    public void openingFromANotificationReportsIt() {
        AndroidLauncher activity = launch().get();
        List<EventType> types = new ArrayList<>();
        component(activity).getScheduler().subscribe(event -> types.add(((Event) event).getType()));
        // A VIEW intent whose path starts with /notifopen arriving at a running activity must post
        // APP_OPENED_FROM_NOTIF first on the scheduler.
        activity.onNewIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("/notifopen/currentchallenge")));
        assertEquals(EventType.APP_OPENED_FROM_NOTIF, types.get(0));
    }

    @Test
    public void aColdStartFromANotificationLinkLogsTheOpening() {
        // Here the link is the starting intent, so it is handled during create rather than through
        // onNewIntent.
        Robolectric.buildActivity(AndroidLauncher.class, new Intent(Intent.ACTION_VIEW, Uri.parse("/notifopen/currentchallenge"))).setup();
        List<String> logged = new ArrayList<>();
        for (FirebaseAnalytics.Event event : FirebaseAnalytics.getInstance(RuntimeEnvironment.getApplication()).events) {
            logged.add(event.name);
        }
        assertTrue(logged.containsAll(List.of("app_opened_from_notif", "app_link_handled")));
    }

    @Test
    public void theHouseAdShowsOnTheSessionItsCounterReachesAndOpensTheStorePage() {
        Context app = RuntimeEnvironment.getApplication();
        // Seeds the stored launch count and the promo's session counter so that this launch is the
        // session on which the dialog appears.
        app.getSharedPreferences("launchCount", Context.MODE_PRIVATE).edit().putInt("launchCount", 1).commit();
        app.getSharedPreferences("AppPromotionDialog", Context.MODE_PRIVATE).edit().putInt("session_count", 7).commit();
        AndroidLauncher activity = launch().get();
        // Three more seconds of main-looper time let the delayed dialog show.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        AlertDialog promo = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Placeholder app", shadowOf(promo).getTitle().toString());
        promo.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("market://details?id=com.example.placeholder", shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void exitFinishesTheTask() {
        AndroidLauncher activity = launch().get();
        activity.exit();
        // exit() must finish the activity, which isFinishing then reports.
        assertTrue(activity.isFinishing());
    }
}
