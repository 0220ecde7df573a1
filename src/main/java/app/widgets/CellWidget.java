package app.widgets;

import com.badlogic.gdx.graphics.Texture;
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
  public final NavigationLinks links = new NavigationLinks();

  public CellWidget(Texture texture, C coordinate) {
    super(texture);
    this.coordinate = coordinate;
  }

  @Override
  public NavigationLinks getNavigationLinks() {
    return links;
  }

  @Override
  public void onFocusGained() {
    links.defaultFocus = true;
  }

  @Override
  public void onFocusLost() {
    links.defaultFocus = false;
  }

  @Override
  public boolean onPress() {
    return false;
  }

  @Override
  public boolean onRelease() {
    return false;
  }
}
