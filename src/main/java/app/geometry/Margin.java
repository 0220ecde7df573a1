/*
 * An immutable value of four final floats; the constructor takes them as left, right, top, bottom,
 * so positional callers must keep that order.
 */
package app.geometry;

/** Four margins in pixels, in the order WorldMarginProvider passes them. */
public final class Margin {
    public final float left;
    public final float right;
    public final float top;
    public final float bottom;

    public Margin(float left, float right, float top, float bottom) {
        this.left = left;
        this.right = right;
        this.top = top;
        this.bottom = bottom;
    }
}
