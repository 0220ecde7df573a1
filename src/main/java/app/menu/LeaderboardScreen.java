/*
 * Leaderboard screen. It shows a flowed row of buttons, a header, a title label, and a scroll pane
 * around a container table. The constructor creates every widget once. relayout rebuilds only the
 * table cells, so it can run again whenever the world size changes.
 */
package app.menu;

import actions.ActionBinder;
import actions.IconAction;
import app.util.StringTable;
import app.widgets.WidgetFactory;
import controls.TextButtonWidget;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.google.auto.factory.AutoFactory;
import com.google.auto.factory.Provided;
import geometry.Dimensions;
import launcher.DispatchTask;
import navigation.NavigationHost;
import scores.ScoreStore;
import layout.Flow;

import java.util.ArrayList;
import java.util.List;

@AutoFactory
public class LeaderboardScreen extends BaseScreen {
   public final WidgetFactory widgets;
   public final ScoreStore scoreStore;
   public final NavigationHost rewardHandler;
   public final Label titleLabel;
   public LeaderboardItem leaderboardItem;
   /** The scores on show (GameScreen.showScores). */
   public ScoreBoard scoreBoard;
   public final Table container;
   public final TextButtonWidget signInButton;
   public List<Actor> children;

   public LeaderboardScreen(@Provided WidgetFactory widgets, @Provided ScoreStore scoreStore, NavigationHost rewardHandler, Dimensions worldSize) {
      this.widgets = widgets;
      this.scoreStore = scoreStore;
      this.rewardHandler = rewardHandler;
      TextButtonWidget backButton = widgets.createAltTextButton(StringTable.get(2), new IconAction(rewardHandler, 1));
      // Gives the back button initial focus.
      backButton.getNavigationLinks().defaultFocus = true;
      // signInButton is always created. It joins children only if scoreStore.isEnabled() is true
      // at construction, and the check is not repeated on relayout.
      this.signInButton = widgets.createAltTextButton(StringTable.get(33), new DispatchTask(this, 5));
      this.children = new ArrayList<>();
      this.children.add(backButton);
      if (scoreStore.isEnabled()) {
         this.children.add(this.signInButton);
      }

      // Always added after the optional sign-in button, so it is the last button in the flowed
      // row.
      TextButtonWidget boardButton = widgets.createAltTextButton(StringTable.get(4), new ActionBinder(rewardHandler, 1));
      this.children.add(boardButton);
      this.titleLabel = widgets.createLabelWithFont("Leaderboard", widgets.fonts.largeFont());
      this.container = new Table();
      this.relayout(worldSize);
   }

   @Override
   public void relayout(Dimensions worldSize) {
      this.validate();
      this.clearChildren();
      float width = worldSize.width;
      Table column = Flow.layout(width, 150, this.children);
      this.add(column).prefWidth(width).top();
      this.row();
      Label header = this.widgets.createHeaderLabel(StringTable.get(1));
      this.add(header);
      this.row();
      this.add(this.titleLabel);
      // The padding applies to the scroll pane row, putting 50 units above it. expand lets that
      // row take the remaining space, and padBottom keeps 50 units free below it.
      this.row().padTop(50.0F);
      this.add(this.widgets.wrapInScrollPane(this.container)).expand().padBottom(50.0F);
   }

   @Override
   public String getScreenName() {
      return "Leaderboard";
   }

   @Override
   public boolean isModal() {
      // Unlike GameScreen, this screen reports itself as non-modal.
      return false;
   }

   @Override
   public void onShow() {
   }
}
