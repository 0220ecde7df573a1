/*
 * Online play menu page. PageLayouts.populatePage fills this screen, with this object acting as
 * PageContent, by pulling the header, title, items and footer from the methods below. The width
 * field is shared state: it is set before every populate call so that getHeader and getFooter lay
 * out to the current size. Construction and relayout run the same steps.
 */
package app.menu;

import actions.ActionBinder;
import actions.NavigationAction;
import app.widgets.WidgetFactory;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.google.auto.factory.AutoFactory;
import com.google.auto.factory.Provided;
import config.GameConfig;
import geometry.Dimensions;
import java.util.List;

import kotlin.collections.CollectionsKt;
import launcher.DispatchTask;
import layout.Flow;
import navigation.NavigationHost;
import controls.TextButtonWidget;

@AutoFactory
public class OnlineMenuScreen extends BaseScreen implements PageContent {
  public final GameConfig context;
  public final WidgetFactory uiFactory;
  public final NavigationHost gameSession;
  public float width;

  public OnlineMenuScreen(
      @Provided GameConfig context,
      @Provided WidgetFactory uiFactory,
      NavigationHost gameSession,
      Dimensions size) {
    this.context = context;
    this.uiFactory = uiFactory;
    this.gameSession = gameSession;
    this.validate();
    // width must be assigned before populatePage, because the getHeader and getFooter callbacks
    // read it.
    this.width = size.width;
    PageLayouts.populatePage(this, this, this.width, uiFactory);
  }

  @Override
  public Table getHeader() {
    return PageLayouts.buildRewardRow(this.uiFactory, this.gameSession, this.width);
  }

  @Override
  public String getTitle() {
    return this.context.getString("board_common", "Play Online");
  }

  @Override
  public List<LabeledAction> getItems() {
    // New Game invites an opponent (showInvitations) through MenuActionRunnable index 3.
    return CollectionsKt.listOf(
        new LabeledAction(
            this.context.getString("board_common", "Quick Game"),
            new ActionBinder(gameSession, 4)),
        new LabeledAction(
            this.context.getString("board_common", "New Game"),
            new MenuActionRunnable(gameSession, 3)),
        new LabeledAction(
            this.context.getString("board_common", "Current Games"),
            new NavigationAction(gameSession, 4)));
  }

  @Override
  public Table getFooter() {
    // A new cancel button is built on each call, so every populate creates a fresh footer.
    TextButtonWidget cancelButton =
        this.uiFactory.createTextButton(
            app.util.StringTable.get(1),
            new DispatchTask(this, 9));
    return Flow.layout(this.width, 150, List.of(cancelButton));
  }

  @Override
  public void relayout(Dimensions size) {
    this.validate();
    // Repeats the constructor's steps with the new size; width is updated first for the same
    // reason.
    this.width = size.width;
    PageLayouts.populatePage(this, this, this.width, this.uiFactory);
  }

  @Override
  public boolean isModal() {
    return false;
  }

  @Override
  public void onShow() {}

  @Override
  public String getScreenName() {
    // A fixed name, separate from the localized title.
    return "MenuOnline";
  }
}
