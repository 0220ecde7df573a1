/*
 * A libGDX Image for one board square that carries its coordinate and its focus links. On gaining
 * focus it marks itself as the default focus and unmarks every sibling square, so the focus system
 * can return to it. Press and release both return false, so the square never claims that input.
 */
package app.widgets;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

import app.actions.Pressable;
import app.focus.NavigationLinks;
import app.focus.Selectable;

/**
 * A board square that can take the focus, so keys and controllers can pick its cell. It is not
 * touchable: the navigator's board keys select its cell, so a press of its own does nothing. The
 * square focused last takes the focus again when the board comes back.
 */
public class CellWidget<C> extends Image implements Selectable, Pressable {
  public final C coordinate;
  /**
   * One links object per square, made with it; onFocusGained rewrites its defaultFocus flag.
   */
  public final NavigationLinks links = new NavigationLinks();

  public CellWidget(Texture texture, C coordinate) {
    super(texture);
    this.coordinate = coordinate;
  }

  @Override
  public NavigationLinks getNavigationLinks() {
    return links;
  }

  /** This square becomes the board's one default focus, kept while a screen over the board has the focus. */
  @Override
  public void onFocusGained() {
    // The square must be in a group, since getParent() is used directly. Every sibling CellWidget
    // is reset, so exactly one square has defaultFocus true; other actors in the group are
    // skipped.
    for (Actor square : getParent().getChildren()) {
      if (square instanceof CellWidget) {
        ((CellWidget<?>) square).links.defaultFocus = square == this;
      }
    }
  }

  @Override
  public void onFocusLost() {
  }

  @Override
  public boolean onPress() {
    // false reports the press as not handled.
    return false;
  }

  @Override
  public boolean onRelease() {
    return false;
  }
}
