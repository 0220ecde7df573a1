/*
 * Screen listing other apps, built through PageDependencies.create. The constructor fetches the
 * app list once and builds two top buttons, a label and a scroll pane around an inner table. It
 * then calls relayout, which rebuilds the whole layout for the given dimensions and can run again
 * because it clears children first. Each listed app gets a name label and a button that share one
 * AdsDispatchTask, so clicking either one triggers the same action.
 */
package app.menu;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.Align;
import com.google.auto.factory.AutoFactory;
import com.google.auto.factory.Provided;

import java.util.ArrayList;
import java.util.List;

import app.util.StringTable;
import navigation.NavigationHost;
import app.widgets.WidgetFactory;
import chess.promo.AdService;
import chess.promo.AppEntry;
import chess.promo.ListFactory;
import controls.TextButtonWidget;
import task.dispatch.AdsDispatchTask;
import handlers.ActionBinder;
import handlers.SimpleRewardAction;
import input.ClickListener;
import layout.Flow;
import platform.AppContext;
import geometry.Dimensions;

@AutoFactory
public class MoreAppsPage extends BaseScreen {
    public final List<AppEntry> apps;
    public final WidgetFactory uiFactory;
    public final NavigationHost adHandler;
    public final AdService adService;
    public final List<Actor> buttons;
    public final Label moreGamesLabel;
    public final Table appList;
    public final ScrollPane scrollPane;

    public MoreAppsPage(
            @Provided WidgetFactory uiFactory, @Provided AppContext context,
            @Provided ListFactory listFactory, @Provided AdService adService, 
            NavigationHost adHandler, Dimensions dimensions) {
        this.adService = adService;
        // The app list is fixed here; later relayout calls reuse it rather than asking listFactory
        // again.
        this.apps = listFactory.createApps(context);
        this.uiFactory = uiFactory;
        this.adHandler = adHandler;
        
        TextButtonWidget backButton = uiFactory.createAltTextButton(
                app.util.StringTable.get(2), 
                new SimpleRewardAction(adHandler, 4));
        backButton.getNavigationLinks().defaultFocus = true;
        TextButtonWidget boardButton = uiFactory.createAltTextButton(
                app.util.StringTable.get(4), new ActionBinder(adHandler, 4));
        
        this.buttons = new ArrayList<>();
        this.buttons.add(backButton);
        this.buttons.add(boardButton);
        
        // create the 'more games' label
        this.moreGamesLabel = uiFactory.createLabelWithFont(
                "More Games", uiFactory.fonts.defaultFont());
        
        // the games list is filled in relayout
        this.appList = new Table();
        this.scrollPane = uiFactory.wrapInScrollPane(appList);
        
        // Runs last because relayout reads buttons, moreGamesLabel, scrollPane, apps and
        // uiFactory, all of which are assigned above.
        relayout(dimensions);
    }
    
    @Override
    public String getScreenName() {
        return "More Apps";
    }

    @Override
    public void relayout(Dimensions dimensions) {
        validate();
        // Clearing first lets relayout run repeatedly without duplicating rows; the same button,
        // label and scroll pane actors are re-added each time.
        clearChildren();
        
        final float width = dimensions.width;
        // 150 serves both as the top button bar's height and as each app button's preferred width
        // and height.
        final float height = 150;
        this.add(Flow.layout(width, height, buttons)).prefWidth(width).top();
        this.row();
        
        this.add(uiFactory.createHeaderLabel(app.util.StringTable.get(31)));
        this.row();
        this.add(moreGamesLabel);
        // This padTop applies to the scroll pane's row that follows.
        this.row().padTop(50);
        this.add(scrollPane).expand().padBottom(50);
        
        appList.clearChildren();
        int i = 0;
        for(AppEntry app : apps) {
            // Caps the list at 100 entries: i reaches 101 on the 101st app, which breaks out,
            // while a list of 5 apps shows all 5.
            if(++i > 100) {
                break;
            }
            // set the game's name label
            Label nameLabel = uiFactory.createCaptionLabel(app.name);
            nameLabel.setAlignment(Align.left);
            this.appList.add(nameLabel).minWidth(600).padLeft(30);
            
            // shared by the label and the button
            AdsDispatchTask clickDispatcher = new AdsDispatchTask(this, app, 8);
            nameLabel.addListener(new ClickListener(clickDispatcher));
            
            // add the entry's button
            TextButtonWidget appButton = uiFactory.createAltTextButton(
                    StringTable.get(31), clickDispatcher);
            this.appList.add(appButton)
                    .prefWidth(height)
                    .prefHeight(height);
            
            // increment to the next line
            this.appList.row().padTop(70);
        }
    }

    /**
     * Showing needs no extra work, since all setup happens in the constructor and relayout.
     */
    @Override
    public void onShow() { }

    @Override
    public boolean isModal() {
        return false;
    }
}
