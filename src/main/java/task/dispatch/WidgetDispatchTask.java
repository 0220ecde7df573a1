/*
 * Runs one of ten actions on its payload, chosen by kind each time run is called. Each case casts
 * the single payload to the type its action needs, so a payload of the wrong type throws
 * ClassCastException and nothing else happens. Most cases act once on the payload's fields. Kinds
 * 7 and 9 keep state across runs in the payload itself: the wallet's loaded preferences and the
 * session's running flag. The default case builds all of a WidgetFactory's widget styles from one
 * skin.
 */
package task.dispatch;

import androidx.activity.f_2;

import app.menu.CoinWallet;

import app.menu.DialogScreen;

import app.menu.MainMenu;

import app.menu.TutorialPage;

import app.widgets.WidgetFactory;

import game.catalog.Database;

import colors.ColorUtils;

import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.ui.CheckBox;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.SelectBox;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Slider;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.rensalix.AndroidLauncher;
import com.rensalix.serializable.side.GameSide;

import layout.Drawables;

import graphics.Fonts;

import leaderboard.LeaderboardStore;

import signals.ClockSignals;

import storage.PreferenceFiles;

import tasks.BackgroundTask;

import theme.Palette;

import timer.GameClock;

import controls.TextButtonWidget;

/**
 * Runnable that picks an action by kind and casts payload to the type that action needs. Any kind not listed
 * falls to the last branch, which expects a WidgetFactory.
 */
public final class WidgetDispatchTask
implements Runnable
{
    /**
     * Fixed at construction and read on every run, so the same task repeats the same action each
     * time it runs.
     */
    public final int kind;
    public final Object payload;

    public WidgetDispatchTask(Object payload, int kind)
    {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public final void run()
    {
        switch(this.kind)
        {
            case 0: 
            {
                f_2.a((f_2)this.payload);
                return;
            }
            case 1: 
            {
                AndroidLauncher.LauncherTask launcherTask = (AndroidLauncher.LauncherTask)this.payload;
                // A null task throws NullPointerException here, before the try that guards
                // execute.
                launcherTask.getClass();
                try
                {
                    // A RuntimeException from execute ends here and never reaches the caller of
                    // run.
                    launcherTask.execute();
                }
                catch(RuntimeException runtimeException)
                {
                    runtimeException.getMessage();
                }
                return;
            }
            case 2: 
            {
                ((BackgroundTask)this.payload).perform();
                return;
            }
            case 3: 
            {
                LeaderboardStore leaderboardStore = (LeaderboardStore)this.payload;
                // Each run assigns prefs anew from the "leaderboard" file of the store's platform.
                // Nothing else on the store changes.
                leaderboardStore.prefs = PreferenceFiles.preferences(leaderboardStore.platform, "leaderboard");
                return;
            }
            case 4: 
            {
                ((MainMenu)this.payload).dialogs.showThemeHub();
                return;
            }
            case 5: 
            {
                TextButtonWidget toggleView = (TextButtonWidget)this.payload;
                // the read makes sure MainMenu is initialized first
                int counter = MainMenu.DEFAULT_MODE;
                toggleView.setActive(false);
                return;
            }
            case 6: 
            {
                // onClose is optional. Null means closing runs nothing extra.
                Runnable onClose = ((DialogScreen)this.payload).options.onClose;
                if(onClose != null)
                {
                    onClose.run();
                }
                return;
            }
            case 7: 
            {
                CoinWallet coinWallet = (CoinWallet)this.payload;
                // Loads only once. Later runs leave prefs and balance as they are.
                if(coinWallet.preferences == null)
                {
                    // The field is set before the read, so later runs skip this whole block even
                    // after a failed read, and the read is not retried.
                    Preferences preferences = coinWallet.preferences = PreferenceFiles.preferences(coinWallet.settings, "gameCoin");
                    try
                    {
                        // If the read throws, balance keeps its previous value.
                        coinWallet.balance = preferences.getInteger("coin_balance");
                    }
                    catch(RuntimeException runtimeException)
                    {
                        runtimeException.getMessage();
                    }
                    // A missing key reads as 0 in libGDX Preferences, so a stored zero and no
                    // stored value look the same. Qualifying users then get 1000 either time.
                    if(coinWallet.balance == 0 && (coinWallet.database == Database.PAID || coinWallet.assets.isPremium() || coinWallet.adsState.isActive()))
                    {
                        // Only the field changes. Nothing is written back to preferences here.
                        coinWallet.balance = 1000;
                    }
                }
                return;
            }
            case 8: 
            {
                TutorialPage tutorialPage = (TutorialPage)this.payload;
                // Advances and wraps: with 3 pages, index 2 becomes (2+1)%3 = 0. An empty page
                // list throws ArithmeticException from % 0.
                int index = tutorialPage.selectedIndex = (tutorialPage.selectedIndex + 1) % tutorialPage.config.imagePaths.size();
                // The index is stored before the image is fetched, so if fetching throws, the next
                // run still moves on past that page.
                tutorialPage.image.setDrawable(Drawables.image(tutorialPage.log, tutorialPage.assets, tutorialPage.config.imagePaths.get(index)));
                return;
            }
            case 9: 
            {
                app.boardgame.GameSession<?, ?, ?, ?> gameClock = (app.boardgame.GameSession<?, ?, ?, ?>)this.payload;
                GameSide side = gameClock.currentSide.get();
                // Ticks only while running, not paused, with a current side and an active game.
                // Otherwise no signal fires.
                if(gameClock.running && side != null && !gameClock.suspended && gameClock.gameState.isActive())
                {
                    // Sides without a time limit are not decremented but still trigger the tick
                    // signal below.
                    if(!gameClock.timeControl.isNoTimeLimitForSide(side))
                    {
                        gameClock.timeControl.tickSecForSide(side);
                    }
                    // Clearing running after the time-up signal stops later runs from ticking, so
                    // time-up fires once. The tick signal still fires on this run.
                    if(gameClock.isTimeUp())
                    {
                        ((ClockSignals)gameClock.timeUpListener).timeUp.emit();
                        gameClock.running = false;
                    }
                    ((ClockSignals)gameClock.tickListener).tick.emit();
                }
                return;
            }
            default:
            {
                // finishLoading below blocks the calling thread until every queued asset is
                // loaded, not only this skin.
                WidgetFactory widgetFactory = (WidgetFactory)this.payload;
                widgetFactory.assets.load("neon-ui.json", Skin.class);
                // Blocks until the skin is loaded, so the get on the next line finds it.
                widgetFactory.assets.finishLoading();
                // The skin field is assigned inside this call. The following lines read
                // widgetFactory.skin and depend on that assignment coming first.
                Fonts.applyScale((widgetFactory.skin = (Skin)widgetFactory.assets.get("neon-ui.json")).get("font", BitmapFont.class), 1.0F);
                Fonts.applyScale(widgetFactory.skin.get("font-over", BitmapFont.class), 1.0F);
                Fonts.applyScale(widgetFactory.skin.get("font-pressed", BitmapFont.class), 1.0F);
                // Skin.get returns the skin's own default style object. The offsets set below
                // therefore also change the default TextButtonStyle that any TextButton built from
                // this skin gets.
                TextButton.TextButtonStyle baseStyle = widgetFactory.skin.get(TextButton.TextButtonStyle.class);
                widgetFactory.baseTextButtonStyle = baseStyle;
                // Set before the copies below, so buttonStyle and highlightButtonStyle start
                // with offsets of 8. The large style then resets its own to 0.
                baseStyle.unpressedOffsetY = 8.0F;
                baseStyle.pressedOffsetY = 8.0F;
                baseStyle.checkedOffsetY = 8.0F;
                widgetFactory.imageButtonStyle = widgetFactory.skin.get(ImageButton.ImageButtonStyle.class);
                // A copy taken after the offsets were set, so it keeps the skin font and offsets
                // of 8. Later changes to it leave the skin's default alone.
                widgetFactory.buttonStyle = new TextButton.TextButtonStyle(widgetFactory.baseTextButtonStyle);
                (widgetFactory.highlightButtonStyle = new TextButton.TextButtonStyle(widgetFactory.baseTextButtonStyle)).font = widgetFactory.fonts.largeFont();
                TextButton.TextButtonStyle largeStyle = widgetFactory.highlightButtonStyle;
                largeStyle.unpressedOffsetY = 0.0F;
                largeStyle.pressedOffsetY = 0.0F;
                largeStyle.checkedOffsetY = 0.0F;
                (widgetFactory.disabledButtonStyle = new TextButton.TextButtonStyle(largeStyle)).font = widgetFactory.fonts.smallFont();
                (widgetFactory.checkedButtonStyle = new TextButton.TextButtonStyle(widgetFactory.disabledButtonStyle)).fontColor = ColorUtils.toColor(Palette.accent);
                (widgetFactory.selectBoxStyle = widgetFactory.skin.get(SelectBox.SelectBoxStyle.class)).font = widgetFactory.fonts.smallFont();
                widgetFactory.selectBoxStyle.listStyle.font = widgetFactory.fonts.smallFont();
                // List rows include the selection drawable's top and bottom heights, so each row
                // gains 40 in total from these two calls.
                widgetFactory.selectBoxStyle.listStyle.selection.setTopHeight(20.0F);
                widgetFactory.selectBoxStyle.listStyle.selection.setBottomHeight(20.0F);
                (widgetFactory.checkBoxStyle = widgetFactory.skin.get(CheckBox.CheckBoxStyle.class)).font = widgetFactory.fonts.smallFont();
                Slider.SliderStyle sliderStyle = widgetFactory.skin.get("default-horizontal", Slider.SliderStyle.class);
                widgetFactory.scrollPaneStyle = widgetFactory.skin.get(ScrollPane.ScrollPaneStyle.class);
                // Changes the styles shared inside the skin, so every default Window and Label
                // created from it uses the small font.
                widgetFactory.skin.get(Window.WindowStyle.class).titleFont = widgetFactory.fonts.smallFont();
                widgetFactory.skin.get(Label.LabelStyle.class).font = widgetFactory.fonts.smallFont();
                // Runs last, after all style fields above are set.
                widgetFactory.updateFontColors();
                return;
            }
        }
    }
}
