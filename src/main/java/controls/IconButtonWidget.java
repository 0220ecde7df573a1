/*
 * A square text button whose label shows the icon glyph. Clicking runs the action through a
 * ClickListener, and setAccent recolours the label. The button keeps its own navigation links, so
 * FocusLinks can wire it to its neighbours.
 */
package controls;

import app.events.Event;
import app.events.EventDispatcher;
import app.events.Signal;
import app.focus.NavigationLinks;
import app.focus.Selectable;
import app.widgets.WidgetFactory;

import colors.ColorUtils;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;

import input.ClickListener;

import logging.LogWriterFactory;

/**
 * An icon button: one glyph, drawn in the accent colour, at a square size.
 */
public class IconButtonWidget extends TextButton implements Selectable {
  public final NavigationLinks links = new NavigationLinks();

  public IconButtonWidget(final LogWriterFactory loggerFactory,
      final EventDispatcher<Signal> signals,
      final AssetManager assets,
      final WidgetFactory factory,
      final EventDispatcher<Event> events,
      final float size,
      final Object background,
      final Object icon,
      final String text,
      final Runnable action) {
    // Reads the button style from the factory, so the factory's buttonStyle must already be set
    // when this runs.
    super(text, factory.buttonStyle);
    setSize(size, size);
    addListener(new ClickListener(action));
  }

  /**
   * ColorUtils.toColor turns the int into a Color; only the label is tinted, not the button
   * itself.
   */
  public void setAccent(final int color) {
    final Label label = getLabel();
    label.setColor(ColorUtils.toColor(color));
  }

  @Override
  public NavigationLinks getNavigationLinks() {
    return links;
  }
}
