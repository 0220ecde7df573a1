/*
 * Non-modal screen with a white background that keeps its own size and places itself inside its
 * parent actor. The constructor and relayout run the same steps: validate, turn off fill-parent,
 * then position. Because of that, a relayout undoes the fill-parent flag that
 * ScreenNavigator.registerScreen sets.
 */
package app.menu;

import navigation.NavigationHost;
import app.align.Anchor;
import layout.Drawables;
import app.layout.LayoutOffset;
import ui.Placement;
import app.geometry.LocalPoint;
import geometry.Dimensions;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.google.auto.factory.AutoFactory;

@AutoFactory
public class PopupDialog extends BaseScreen {

  public final NavigationHost host;

  public PopupDialog(NavigationHost host, Dimensions dimensions) {
    this.host = host;
    setBackground(Drawables.fill(Color.WHITE));
    validate();
    setFillParent(false);
    layoutInParent();
  }


  @Override
  public void relayout(Dimensions dimensions) {
    validate();
    setFillParent(false);
    layoutInParent();
  }


  /**
   * Returns early until the dialog has a parent, so the call in the constructor has no effect on a
   * new actor. On each axis the position comes from LayoutOffset.startOffset, built from the
   * dialog's size with the start anchor and the parent's size with the end anchor.
   */
  public void layoutInParent() {
    Actor parent = this.getParent();
    if (parent == null) return;
    float width = this.getWidth();
    float height = this.getHeight();
    Anchor startAnchor = Anchor.ofStart();
    float parentWidth = parent.getWidth();
    float parentHeight = parent.getHeight();
    Anchor endAnchor = Anchor.ofEnd();
    LayoutOffset horizontalOffset = new LayoutOffset(width, startAnchor.horizontal, parentWidth, endAnchor.horizontal);
    LayoutOffset verticalOffset = new LayoutOffset(height, startAnchor.vertical, parentHeight, endAnchor.vertical);
    float x = horizontalOffset.startOffset();
    float y = verticalOffset.startOffset();
    LocalPoint bounds = new LocalPoint(x, y);
    Placement.place(this, bounds.x, bounds.y);
  }

  @Override
  public boolean isModal() {
    // Returning false means that when a screen other than a PopupDialog is pushed over this one,
    // pushScreen fades this dialog to alpha 0 rather than 0.04.
    return false;
  }

  @Override
  public String getScreenName() {
    return "DialogWindow";
  }

  @Override
  public void onShow() {
  }
}
