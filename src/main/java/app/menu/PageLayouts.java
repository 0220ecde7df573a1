/*
 * Static helpers that lay out menu pages. populatePage fills a BaseScreen from a PageContent:
 * header on top, an optional title, one row per item, then the footer or a filler. It finally
 * links keyboard focus from the header's selectable children to the first item row, and from the
 * last item row to the footer's selectable children. buildRewardRow makes a two-button top bar.
 */
package app.menu;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Table;

import java.util.ArrayList;
import java.util.List;

import navigation.NavigationHost;
import app.widgets.WidgetFactory;
import collections.SingletonList;
import controls.FocusLinks;
import controls.TextButtonWidget;
import app.focus.Selectable;
import handlers.HeaderRewardAction;
import layout.Flow;
import app.billing.Row;

public final class PageLayouts {

    public static void populatePage(
            BaseScreen page, PageContent pageContent, 
            float width, WidgetFactory widgetFactory) {
        // Clearing first makes repeated calls rebuild the page rather than append to it.
        page.clearChildren();
        
        Group header = pageContent.getHeader();
        page.add(header).prefWidth(width).expand().top();
        page.row();
        
        // add a label if applicable
        String title = pageContent.getTitle();
        if (title != null) {
            page.add(widgetFactory.createLabelWithFont(
                    title, widgetFactory.fonts.largeFont()));
            page.row().padTop(120);
        }
        
        // add all items first 
        // storing into a list for later
        List<Actor> messageRows = new ArrayList<>();
        for(LabeledAction ac : pageContent.getItems()) {
            messageRows.add(Row.addActorRow(
                    page, ac.label, 
                    widgetFactory, ac.action, ac.enabled));
        }
        FocusLinks.alignRows(messageRows, false);
        
        // append the footer if any
        Group footer = pageContent.getFooter();
        // Without a footer, an expanding empty actor with 200 of padding above takes up the
        // remaining space.
        if(footer == null) {
            page.row().padTop(200);
            page.add(new Actor()).expand();
        } else { 
            page.add(footer).prefWidth(width).expand().bottom();
        }
        
        // lay out the selection order
        if(messageRows.isEmpty()) {
            return;
        }
        
        List<Selectable> upSelection = new ArrayList<>();
        if(header != null) {
            // collect the selectable header actors
            for(Actor c : header.getChildren()) {
                if(c instanceof Selectable) {
                    upSelection.add((Selectable)c);
                }
            }
        }
        List<Selectable> downSelection = new ArrayList<>();
        if(footer != null) {
            // same steps, but for the footer
            for(Actor c : footer.getChildren()) {
                if(c instanceof Selectable) {
                    downSelection.add((Selectable)c);
                }
            }
        }
        
        // link the selection phases
        FocusLinks.chain(
                upSelection, 
                new SingletonList<>(messageRows.get(0)));
        FocusLinks.chain(
                new SingletonList<>(
                        messageRows.get(messageRows.size() - 1)), 
                downSelection);
    }
    
    public static Table buildRewardRow(
            WidgetFactory uiFactory, NavigationHost adHandler, float width) {
        TextButtonWidget backButton = uiFactory.createAltTextButton(
                app.util.StringTable.get(2), 
                new HeaderRewardAction(adHandler, 6));
        Table row = Flow.layout(
                width, 150, List.of(backButton,
                uiFactory.createAltTextButton(
                        app.util.StringTable.get(4), 
                        new BindedAction(adHandler, 6))));
        // Default focus is set on the back button after the row is laid out; both button actions
        // receive adHandler and 6.
        backButton.getNavigationLinks().defaultFocus = true;
        return row;
    }
}
