/*
 * A text button that scales its label font, runs an optional action on each click and can be
 * switched inactive; its navigation links let FocusLinks reach it.
 */
package controls;

import app.focus.NavigationLinks;
import app.focus.Selectable;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/**
 * The text button that WidgetFactory builds: its label drawn at the given font scale, and an
 * optional action run after each click. Focus can reach it.
 */
public class TextButtonWidget extends TextButton implements Selectable {
  public final Runnable afterClick;
  public final NavigationLinks links = new NavigationLinks();

  public TextButtonWidget(String text, TextButtonStyle style, final Runnable afterClick, float scale) {
    super(text, style);
    this.afterClick = afterClick;
    getLabel().setFontScale(scale);
    // No listener is added when afterClick is null, so clicks then run nothing of this class's
    // own.
    if (afterClick != null) {
      addListener(new ClickListener() {
        @Override
        public void clicked(InputEvent event, float x, float y) {
          afterClick.run();
        }
      });
    }
  }

  /** An inactive button is disabled and takes no touches. */
  public void setActive(boolean active) {
    // Clearing touchable as well keeps scene2d from delivering touches to the actor, so the click
    // listener is not reached while the button is inactive.
    setDisabled(!active);
    setTouchable(active ? Touchable.enabled : Touchable.disabled);
  }

  @Override
  public NavigationLinks getNavigationLinks() {
    return links;
  }
}
