package app.widgets;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

import app.focus.NavigationLinks;
import app.focus.Selectable;

/**
 * A board square that can take the focus, so keys and controllers can pick its cell.
 */
public class CellWidget<C> extends Image implements Selectable {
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
}
