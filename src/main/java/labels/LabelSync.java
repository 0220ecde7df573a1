/*
 * A runnable that gives a label the integer colour its supplier holds now, finding the label
 * through a handle that may yield null.
 */
package labels;

import colors.ColorUtils;

import com.badlogic.gdx.scenes.scene2d.ui.Label;

import handles.ActorHandle;

import suppliers.ValueSupplier;

/**
 * Gives a label the current colour of its supplier again; nothing when the label is gone.
 */
public final class LabelSync implements Runnable {
  public final ActorHandle handle;
  public final ValueSupplier<Integer> color;
  public final int kind;

  public LabelSync(final ActorHandle handle, final ValueSupplier<Integer> color, final int kind) {
    this.handle = handle;
    this.color = color;
    this.kind = kind;
  }

  @Override
  public void run() {
    // The handle yields null once the label is gone, and the cast assumes anything it holds is a
    // Label.
    final Label label = (Label) handle.value();
    if (label != null) {
      // The style is changed in place and then set again, so the label takes up the new font
      // colour.
      final Label.LabelStyle style = label.getStyle();
      style.fontColor = ColorUtils.toColor(color.get().intValue());
      label.setStyle(style);
    }
  }
}
