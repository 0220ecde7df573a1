/*
 * Hands back the very style object it was built with on every get, never a copy; kind is stored
 * alongside it.
 */
package support;

import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;

import suppliers.ValueSupplier;

/**
 * Supplies one image button's own style, so a restyle keeps its image.
 */
public final class ImageStyleSupplier implements ValueSupplier<ImageButton.ImageButtonStyle> {
  public final ImageButton.ImageButtonStyle style;
  public final int kind;

  public ImageStyleSupplier(final ImageButton.ImageButtonStyle style, final int kind) {
    this.style = style;
    this.kind = kind;
  }

  @Override
  public ImageButton.ImageButtonStyle get() {
    return style;
  }
}
