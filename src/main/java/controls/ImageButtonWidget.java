/*
 * An image button with its own navigation links, so FocusLinks can set its focus neighbours.
 */
package controls;

import app.focus.NavigationLinks;
import app.focus.Selectable;

import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;

/**
 * The image button that WidgetFactory builds; focus can reach it.
 */
public class ImageButtonWidget extends ImageButton implements Selectable {
  /**
   * One links object per button, created here and never replaced, which getNavigationLinks hands
   * out.
   */
  public final NavigationLinks links = new NavigationLinks();

  public ImageButtonWidget(final ImageButtonStyle style, final Object unused) {
    super(style);
  }

  @Override
  public NavigationLinks getNavigationLinks() {
    return links;
  }
}
