/*
 * A Runnable that reapplies the theme's accent colour to an icon widget, reading the colour at the
 * moment it runs.
 */
package sync;

import app.widgets.WidgetFactory;

import controls.IconButtonWidget;

import handles.ActorHandle;

/**
 * Gives an icon widget the theme's current accent again; nothing when it is gone.
 */
public final class WidgetSync implements Runnable {
  public final WidgetFactory factory;
  public final ActorHandle handle;
  public final IconButtonWidget widget;
  public final int kind;

  public WidgetSync(final WidgetFactory factory, final ActorHandle handle, final IconButtonWidget widget, final int kind) {
    this.factory = factory;
    this.handle = handle;
    this.widget = widget;
    this.kind = kind;
  }

  @Override
  public void run() {
    // A null handle value marks the widget as gone, and the run then does nothing.
    if (handle.value() != null) {
      widget.setAccent(factory.theme.colors.accent());
    }
  }
}
