/*
 * Bundles eleven small UI and service actions behind one Runnable, so a single class can be posted
 * wherever a Runnable is taken. The constructor stores the payload and kind without checking them.
 * run switches on kind, casts the payload, performs one short action and returns. Kinds 0 to 10
 * each expect one payload type, and every other kind, negative ones included, runs the review
 * fallback. Only the fallback catches exceptions; in the other branches a wrong or null payload
 * fails straight out of run.
 */
package task.dispatch;

import ads.AdConfig;

import navigation.NavigationHost;

import androidx.activity.ComponentActivity;

import app.events.InteractionEvent;

import app.menu.GameScreen;

import app.menu.OpenUrlTask;

import app.menu.TutorialPage;

import app.widgets.ReviewDialogs;

import app.widgets.WidgetFactory;

import app.widgets.WidgetPanel;

import com.google.firebase.messaging.FirebaseMessaging;

import logging.LogWriter;

import requests.RequestRunner;

import review.ReviewRequester;

import savegame.SavedGameStore;

import signals.SignalQueue;

import state.StateFlags;

import storage.PreferenceFiles;

/**
 * Runnable that picks an action by kind and casts payload to the type that action needs. A kind and payload pair
 * that do not match throws ClassCastException only when run is called.
 */
public final class ScreenDispatchTask
implements Runnable
{
    /**
     * Fixed at construction, so one instance always takes the same branch however often it runs.
     */
    public final int kind;
    /**
     * Typed as Object; its real type is checked only by the cast in the chosen branch.
     */
    public final Object payload;

    /**
     * The payload must match the type expected by the branch selected by kind.
     */
    public ScreenDispatchTask(Object payload, int kind)
    {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public final void run()
    {
        int kind = this.kind;
        // Used only by kind 1, where it holds the flag's next value.
        boolean stillActive = false;
        switch(kind)
        {
            case 0:
            {
                // The cast comes first, so a payload of another type throws ClassCastException
                // before the menu is touched.
                ComponentActivity componentActivity = (ComponentActivity)this.payload;
                // invalidateOptionsMenu only marks the menu for recreation; Android rebuilds it
                // later.
                componentActivity.invalidateOptionsMenu();
                return;
            }
            case 1:
            {
                StateFlags stateFlags = (StateFlags)this.payload;
                // Keeps active true only if it was already true and not cancelled. This branch can
                // clear the flag but never sets it.
                if(stateFlags.active && !stateFlags.cancelled)
                {
                    stillActive = true;
                }
                stateFlags.active = stillActive;
                return;
            }
            case 2:
            {
                FirebaseMessaging firebaseMessaging = (FirebaseMessaging)this.payload;
                // The field g and the method g() are separate members. The method is called only
                // when b() on the field returns true.
                if(firebaseMessaging.g.b())
                {
                    firebaseMessaging.g();
                }
                return;
            }
            case 3:
            {
                AdConfig adConfig = (AdConfig)this.payload;
                // No arguments are passed from here; AdConfig decides what a refresh reloads.
                adConfig.refresh();
                return;
            }
            case 4:
            {
                SignalQueue signalQueue = (SignalQueue)this.payload;
                // Runs the queued signals in order; any signals queued during the flush wait for a
                // later flush.
                signalQueue.flush();
                return;
            }
            case 5:
            {
                RequestRunner requestRunner = (RequestRunner)this.payload;
                // Zero delay, with request, options and follow-up all null, so the dispatcher is
                // asked to run at once with nothing extra.
                requestRunner.client.dispatcher.dispatch(0L, null, null, null);
                return;
            }
            case 6:
            {
                GameScreen gameScreen = (GameScreen)this.payload;
                // Read once, so the branch is chosen from the mode at the moment run starts.
                int mode = gameScreen.mode;
                // Only modes 1 and 3 do anything. Every other mode returns without a change.
                if(mode == 1)
                {
                    // Mode 1 restarts with the sides swapped, and mode 3 restarts the same game,
                    // both through the screen's host.
                    gameScreen.host.restartWithSwap();
                    return;
                }
                if(mode == 3)
                {
                    gameScreen.host.restartCurrentGame();
                    return;
                }
                return;
            }
            case 7:
            {
                TutorialPage tutorialPage = (TutorialPage)this.payload;
                // The page's NavigationHost is the object the confirm dialog is shown through.
                NavigationHost adRewardHandler = tutorialPage.listener;
                // Only the language part is used, so a regional locale such as de-AT or zh-TW
                // picks the same text as plain de or zh.
                String language = tutorialPage.locale.getLanguage();
                // A null language throws NullPointerException here, before the switch.
                language.getClass();
                // Stays -1 for any language not listed, which selects the English default message.
                int index = -1;
                // Case labels are String.hashCode values of the codes compared inside, and equals
                // guards against collisions. For example "de" gives 100*31+101 = 3201.
                switch(language.hashCode())
                {
                    // The indexes set here must stay in step with the message switch below,
                    // running from zh at 8 down to de at 0.
                    case 3886: 
                    {
                        // When the hash matches but the string differs, break leaves index at -1
                        // and the English text is used.
                        if(!language.equals("zh")) break;
                        index = 8;
                        break;
                    }
                    case 3763: 
                    {
                        if(!language.equals("vi")) break;
                        index = 7;
                        break;
                    }
                    case 3700: 
                    {
                        if(!language.equals("th")) break;
                        index = 6;
                        break;
                    }
                    case 3651: 
                    {
                        if(!language.equals("ru")) break;
                        index = 5;
                        break;
                    }
                    case 3428: 
                    {
                        if(!language.equals("ko")) break;
                        index = 4;
                        break;
                    }
                    case 3371: 
                    {
                        if(!language.equals("it")) break;
                        index = 3;
                        break;
                    }
                    case 3276: 
                    {
                        if(!language.equals("fr")) break;
                        index = 2;
                        break;
                    }
                    case 3246: 
                    {
                        if(!language.equals("es")) break;
                        index = 1;
                        break;
                    }
                    case 3201: 
                    {
                        if(!language.equals("de")) break;
                        index = 0;
                        break;
                    }
                }
                String message;
                // The default branch also covers index -1, so message is always assigned before
                // use.
                switch(index)
                {
                    // Listed first, but chosen only when no other case matches.
                    default:
                    {
                        message = "Would you like to watch a tutorial video on Youtube?";
                        break;
                    }
                    // Each case number is the index set above for one language code.
                    case 8:
                    {
                        message = "\u60a8\u60f3\u5728YouTube\u4e0a\u89c2\u770b\u6559\u7a0b\u89c6\u9891\u5417\uff1f";
                        break;
                    }
                    case 7:
                    {
                        message = "B\u1ea1n c\u00f3 mu\u1ed1n xem video h\u01b0\u1edbng d\u1eabn tr\u00ean YouTube kh\u00f4ng?";
                        break;
                    }
                    case 6:
                    {
                        message = "\u0e04\u0e38\u0e13\u0e15\u0e49\u0e2d\u0e07\u0e01\u0e32\u0e23\u0e14\u0e39\u0e27\u0e34\u0e14\u0e35\u0e42\u0e2d\u0e2a\u0e2d\u0e19\u0e1a\u0e19 YouTube \u0e2b\u0e23\u0e37\u0e2d\u0e44\u0e21\u0e48?";
                        break;
                    }
                    case 5:
                    {
                        message = "\u0425\u043e\u0442\u0438\u0442\u0435 \u043f\u043e\u0441\u043c\u043e\u0442\u0440\u0435\u0442\u044c \u0443\u0447\u0435\u0431\u043d\u043e\u0435 \u0432\u0438\u0434\u0435\u043e \u043d\u0430 YouTube?";
                        break;
                    }
                    case 4:
                    {
                        message = "YouTube\uc5d0\uc11c \ud29c\ud1a0\ub9ac\uc5bc \ub3d9\uc601\uc0c1\uc744 \ubcf4\uace0 \uc2f6\uc73c\uc138\uc694?";
                        break;
                    }
                    case 3:
                    {
                        message = "Vuoi guardare un video tutorial su YouTube?";
                        break;
                    }
                    case 2:
                    {
                        message = "Souhaitez-vous regarder une vid\u00e9o tutorielle sur YouTube?";
                        break;
                    }
                    case 1:
                    {
                        message = "\u00bfTe gustar\u00eda ver un video tutorial en YouTube?";
                        break;
                    }
                    case 0:
                    {
                        message = "M\u00f6chten Sie ein Tutorial-Video auf YouTube ansehen?";
                        break;
                    }
                }
                // A new OpenUrlTask holding the same tutorial page is built on each run and passed
                // to the dialog with the message.
                adRewardHandler.showConfirmDialog(message, new OpenUrlTask(tutorialPage));
                return;
            }
            case 8:
            {
                SavedGameStore savedGameStore = (SavedGameStore)this.payload;
                // Replaces prefs on every run with the store named "savedGame".
                savedGameStore.prefs = PreferenceFiles.preferences(savedGameStore.platform, "savedGame");
                return;
            }
            case 9:
            {
                WidgetPanel widgetPanel = (WidgetPanel)this.payload;
                // A new InteractionEvent with code 3 is built on every run and posted on the
                // game's event bus, which is reached through the panel's screen.
                widgetPanel.screen.game.eventBus.post(new InteractionEvent(3));
                return;
            }
            case 10:
            {
                WidgetFactory widgetFactory = (WidgetFactory)this.payload;
                widgetFactory.updateFontColors();
                return;
            }
            default:
            {
                // Every kind above 10, and every negative kind, reaches this branch.
                ReviewRequester reviewRequester = (ReviewRequester)this.payload;
                // A null payload throws NullPointerException here, outside the try, so that failure is
                // not swallowed.
                reviewRequester.getClass();
                // A RuntimeException from logging or from building or showing the dialog is
                // discarded, and run still returns normally.
                try
                {
                    ((LogWriter)reviewRequester.logger).log("Show fallback review dialog", new Object[]{});
                    // Logging comes before building and showing. A ClassCastException from casting
                    // logger to LogWriter is also caught below, and the dialog is then not shown.
                    ReviewDialogs.create(reviewRequester.context, reviewRequester.settings, reviewRequester.callback).show();
                }
                catch(RuntimeException runtimeException)
                {
                    runtimeException.getMessage();
                }
                return;
            }
        }
    }
}
